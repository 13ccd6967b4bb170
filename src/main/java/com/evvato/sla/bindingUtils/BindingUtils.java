/*
 * Static data-binding adapters that map XML attribute names, held in the string constants, onto
 * widget setters for text, input filters, cursor position, visibility, colors, backgrounds,
 * images, listeners, date and time pickers, tabs, pagers, spinners, radio groups, rating bars and
 * animations. The binding framework calls the matching method whenever a bound expression changes,
 * passing the view and the new value. An adapter that lists several attribute names runs only when
 * all of them are set on the view, except the date adapter, which uses requireAll = false. Some
 * attribute names are bound by more than one method, and the framework picks one by the view type
 * and value type. The methods keep no state of their own; each one changes only the view it is
 * given.
 */
package com.evvato.sla.bindingUtils;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evvato.sla.customWidgets.CustomEdittext;
import com.evvato.sla.customWidgets.PinEntryView;
import com.evvato.sla.customWidgets.PrefixEditText;
import com.evvato.sla.interfaces.ImageLoadListener;
import com.evvato.sla.interfaces.ViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This Class is used for all the bidningAdapter calling.
 */

public class BindingUtils {
    private static final String MAX_DATE = "maxDate";
    private static final String MIN_DATE = "minDate";
    private static final String DATE_CHANGED_LISTENER = "dateChangeListener";
    private static final String ADD_EDITOR_ACTION_LISTENER = "addEditorActionListener";
    private static final String SET_SELECTION = "setSelection";
    public static final String REMOTE_URL = "remoteUrl";
    private static final String ADD_CHECKED_CHANGE_LISTENER = "checkedChangeListener";
    private static final String ADD_ON_CLEAR_LISTENER = "onClear";
    private static final String ADD_ON_TAB_SELECTED_LISTENER = "addTabSelectedListener";
    private static final String ADD_RADIO = "addRadio";
    private static final String ADD_RADIO_BUTTON = "addRadioButton";
    private static final String ADD_TEXT_CHANGED_LISTENER = "addTextChangedListener";
    public static final String ADD_VIEWS = "addViews";
    private static final String ANIMATION_VISIBILITY = "animationVisibility";
    private static final String BACKGROUND = "background";
    private static final String BADGE_COUNT = "badgeCount";
    private static final String BIND_LISTENER = "bindListener";
    private static final String BIND_SWITCH_LISTENER = "bindSwitchListener";
    private static final String CLICKLABLE = "android:clickable";
    private static final String CUSTOM_TEXT_COLOR = "customTextColor";
    private static final String DRAWABLE_LEFT_SOURCE = "drawableLeftSrc";
    private static final String DRAWABLE_TOP_SOURCE = "drawableTopSrc";
    private static final String ENABLED = "android:enabled";
    private static final String FILTER_LENGTH = "filterLength";
    private static final String INIT_DATE = "initDate";
    private static final String INPUT_TYPE = "android:inputType";
    private static final String IN_VISIBILITY = "inVisibility";
    private static final String ITEM_LISTENER = "itemListener";
    private static final String LAYOUT_BACKGROUND = "android:background";
    private static final String ONCLICK = "app:onClick";
    private static final String RADIO_LISTENER = "radioListener";
    private static final String RADIO_SELECT_LISTENER = "radioSelectListener";
    private static final String SELECTED = "selected";
    private static final String SELECTED_ITEM = "selectedItem";
    private static final String SET_ADAPTER = "setViewPagerAdapter";
    private static final String SET_ALPHA = "setAlpha";
    private static final String SET_AMOUNT_DECIMAL = "setAmountDecimal";
    private static final String SET_BACKGROUND = "setBackground";
    private static final String SET_BACKGROUND_COLOR = "setBackgroundColor";
    private static final String SET_BITMAP_DRAWABLE = "bitmapDrawable";
    private static final String SET_CHECKED = "setChecked";
    private static final String SET_CLICKABLE = "setClickable";
    private static final String SET_COLOR = "setColor";
    private static final String SET_CURRENT_ITEM = "setCurrentItem";
    private static final String SET_DRAWABLE_CLICK_LISTENER = "drawableClickListener";
    private static final String SET_DYNAMIC_HELPER = "setDynamicHelper";
    private static final String SET_FILTER = "setFilter";
    private static final String SET_FOCUSABLE = "setFocusable";
    private static final String SET_HEX_BACKGROUND_COLOR = "setHexBackgroundColor";
    private static final String SET_HTML_TEXT = "setHtmlText";
    private static final String SET_LEFT_TO_RIGHT_VISIBILITY = "setRtlVisibility";
    private static final String SET_LONG_SELECTABLE = "setSelectable";
    private static final String SET_MAX_AMOUNT = "setMaxAmount";
    private static final String SET_MAX_LENGTH = "maxLength";
    private static final String SET_NET_IMAGE = "setNetImage";
    private static final String SET_PIN = "setPin";
    private static final String SET_PIN_ENABLED = "setPinEnabled";
    private static final String SET_PROGRESS_DIALOG = "progressDialog";
    private static final String SET_RATING = "setRating";
    private static final String SET_RATING_LISTNER = "setRatingListener";
    private static final String SET_SCROLL_LISTENER = "scrollListener";
    private static final String SET_SOURCE = "android:src";
    private static final String SET_SPANNABLE = "setSpannable";
    private static final String SET_SPINNER_ADAPTER = "spinnerAdapter";
    private static final String SET_TEXT = "android:text";
    private static final String SET_TEXT_POSITION = "setTextPosition";
    private static final String SET_TICKER_TEXT = "setTickerText";
    private static final String SET_TIME_CHANGE_LISTENER = "timeChangeListener";
    private static final String SET_VM = "app:vm";
    private static final String SOURCE = "src";
    private static final String START_SHIMMER = "startShimmer";
    private static final String SWIPE_LEFT = "swipeLeft";
    private static final String TAG = "android:tag";
    private static final String TARGET = "target";
    private static final String TEXT = "android:text";
    private static final String TEXT_COLOR = "textColor";
    private static final String VISIBILITY = "android:visibility";
    private static final String VISIBILITY_ANIMATION = "visibility_animation";

    @BindingAdapter(ADD_EDITOR_ACTION_LISTENER)
    public static void addEditorActionListener(View view, TextView.OnEditorActionListener onEditorActionListener) {
        // Views that are not EditText ignore this attribute without any error.
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setOnEditorActionListener(onEditorActionListener);
        }
    }

    @BindingAdapter(SET_MAX_LENGTH)
    public static void setMaxLength(View view, Integer maxLength) {
        // A null length leaves the current filters in place; otherwise the whole filter array is
        // replaced by one LengthFilter, so any filter set earlier, such as the one from
        // setAmountDecimal, is dropped. For example, maxLength 10 caps input at 10 characters.
        if (maxLength != null && view instanceof EditText) {
            EditText editText = (EditText) view;
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLength);
            editText.setFilters(FilterArray);
        }
    }

    @BindingAdapter(SET_LONG_SELECTABLE)
    public static void setSelectable(View view, boolean selectable) {
        // An EditText is also a TextView, so the second check below runs as well and sets the
        // same flag again; views that are not TextViews reach neither branch.
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setLongClickable(selectable);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setLongClickable(selectable);
        }
    }

    @BindingAdapter(SET_AMOUNT_DECIMAL)
    public static void setPercentSection(TextInputEditText editText, InputFilter editTextFilter) {
        // This replaces every existing filter with the single given one; setFilterLength is the
        // variant that keeps a length cap alongside it.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = editTextFilter;
        editText.setFilters(FilterArray);
    }

    @BindingAdapter({FILTER_LENGTH, SET_MAX_LENGTH})
    public static void setFilterLength(TextInputEditText editText, InputFilter editTextFilter, int length) {
        // This runs only when both filterLength and maxLength are set; the custom filter is placed
        // before the length filter, so it sees the input first.
        InputFilter[] FilterArray = new InputFilter[2];
        FilterArray[0] = editTextFilter;
        FilterArray[1] = new InputFilter.LengthFilter(length);
        editText.setFilters(FilterArray);
    }

    @BindingAdapter(SET_SELECTION)
    public static void setSelection(View view, int selection) {
        if (view instanceof EditText) {
            EditText eText = (EditText) view;
            // The requested position is clamped to the end of the text: with "abc" (length 3),
            // selection 5 puts the cursor at 3 and selection 2 puts it at 2.
            if (eText.getText().length() > selection) {
                eText.setSelection(selection);

            } else {
                eText.setSelection(eText.getText().length());
            }
        }
    }

    @BindingAdapter(IN_VISIBILITY)
    public static void setInVisibility(View view, boolean show) {
        // INVISIBLE hides the view but keeps its layout space, unlike the android:visibility
        // adapter, which uses GONE.
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter(SET_CHECKED)
    public static void setChecked(CompoundButton checkBox, boolean checked) {
        checkBox.setChecked(checked);
    }

    @BindingAdapter(ADD_CHECKED_CHANGE_LISTENER)
    public static void setCheckedChangedListener(CompoundButton checkBox, CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    @BindingAdapter(VISIBILITY)
    public static void setVisibility(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter(ADD_TEXT_CHANGED_LISTENER)
    public static void addTextChangedListener(View view, TextWatcher textWatcher) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            // Removing the same watcher first stops a rebind from registering that instance twice;
            // a different watcher instance passed later does not remove the earlier one.
            editText.removeTextChangedListener(textWatcher);
            editText.addTextChangedListener(textWatcher);
        }
    }

    @BindingAdapter(ADD_VIEWS)
    public static void addView(LinearLayout linearLayout, List<View> views) {
        // Old children are cleared on every update before the list is added again; each view in
        // the list must not already have a parent, or addView throws IllegalStateException.
        linearLayout.removeAllViews();
        for (View v : views)
            linearLayout.addView(v);
    }

    @SuppressLint("NewApi")
    @BindingAdapter(SET_COLOR)
    public static void setColor(TextView view, int colorRes) {
        try {

            // colorRes is a color or color-state-list resource id; API 23+ uses the overload that
            // takes a theme (null here), and older releases use the single-argument form. An
            // unknown id is printed and the text color stays as it was.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setTextColor(view.getContext().getResources().getColorStateList(colorRes, null));
            } else {
                view.setTextColor(view.getContext().getResources().getColorStateList(colorRes));
            }

        } catch (Resources.NotFoundException ignored) {
            ignored.printStackTrace();
        }
    }

    @BindingAdapter(BACKGROUND)
    public static void bindBackgroud(TextView textView, @DrawableRes int backgroundDrawableID) {
        // The int is a drawable resource id; passing 0 removes the background.
        textView.setBackgroundResource(backgroundDrawableID);
    }

    @BindingAdapter(LAYOUT_BACKGROUND)
    public static void bindLayoutBackground(View layout, @ColorInt int color) {
        // The int here is an ARGB color value, not a resource id, unlike setBackgroundColor, which
        // resolves a resource id.
        layout.setBackgroundColor(color);
    }

    @BindingAdapter(SET_BACKGROUND_COLOR)
    public static void setBackgroundColor(View view, int colorRes) {
        // Resource id 0 means no color, so the background is left unchanged.
        if (colorRes != 0 && view != null) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    @BindingAdapter(SET_BACKGROUND)
    public static void setBackground(View view, int background) {
        if (view != null) {
            // A background of 0 is skipped, so the current background stays.
            if (background != 0) {
                view.setBackground(view.getContext().getResources().getDrawable(background));
            }
        }
    }

    @SuppressLint("ResourceType")
    @BindingAdapter(ADD_ON_TAB_SELECTED_LISTENER)
    public static void addOnTabSelectedListener(TabLayout tabLayout, final TabLayout.OnTabSelectedListener onTabSelectedListener) {
        // A null listener skips both the listener and the divider styling. Each call adds another
        // listener rather than replacing the old one.
        if (onTabSelectedListener != null) {
            tabLayout.addOnTabSelectedListener(onTabSelectedListener);
            if (tabLayout.getChildCount() > 0) {
                //Get the layout holding the tabs
                LinearLayout linearLayout = ((LinearLayout) tabLayout.getChildAt(0));
                //Show Divider
                linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

                //Create a new drawable
                GradientDrawable drawable = new GradientDrawable();
                //Make the drawable gray
                drawable.setColor(Color.GRAY);
                //Edit dimensions
                drawable.setSize(2, 2);
                //Add padding
                linearLayout.setDividerPadding(20);
                //Set the drawableto Divider
                linearLayout.setDividerDrawable(drawable);
            }
        }
    }

    @BindingAdapter(SET_TIME_CHANGE_LISTENER)
    public static void bindTimeChangeListener(TimePicker timePicker, TimePicker.OnTimeChangedListener timeChangeListener) {
        // A null listener keeps whatever listener the picker already had.
        if (timeChangeListener != null)
            timePicker.setOnTimeChangedListener(timeChangeListener);
    }

    @BindingAdapter(SET_ADAPTER)
    public static void setAdapter(ViewPager vp, FragmentStatePagerAdapter adapter) {
        // A null adapter leaves the pager as it was.
        if (adapter != null)
            vp.setAdapter(adapter);
    }

    @BindingAdapter({SET_ADAPTER, SET_CURRENT_ITEM})
    public static void setAdapter(ViewPager vp, FragmentStatePagerAdapter adapter, int currentItem) {
        if (adapter != null) {
            // The adapter is set before the current item because the pager needs pages to select
            // from; a null adapter skips both steps.
            vp.setAdapter(adapter);
            vp.setCurrentItem(currentItem);
        }
    }

    @BindingAdapter(SET_CURRENT_ITEM)
    public static void setCurrentItem(ViewPager vp, int item) {
        vp.setCurrentItem(item);
    }

    @BindingAdapter(SET_CLICKABLE)
    public static void setClickable(View view, Boolean clickable) {
        // A null value is treated as not clickable.
        view.setClickable(clickable != null ? clickable.booleanValue() : false);
    }

    @BindingAdapter(SELECTED)
    public static void setSelected(View view, Boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter(ENABLED)
    public static void setEnabled(View view, Boolean enabled) {
        view.setEnabled(enabled);
    }

    @BindingAdapter(SET_SPANNABLE)
    public static void bindSpannable(TextView view, SpannableString spannableString) {
        view.setText(spannableString);
        // LinkMovementMethod makes ClickableSpan regions in the text respond to taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @BindingAdapter(SET_SPANNABLE)
    public static void bindSpannableText(PrefixEditText view, SpannableString spannableString) {
        // Variant for PrefixEditText that sets only the text, with no movement method, so the
        // field keeps normal editing.
        view.setText(spannableString);
    }

    @BindingAdapter(SET_PIN)
    public static void bindPin(PinEntryView view, String text) {
        view.setText(text);
    }

    @BindingAdapter({SET_LEFT_TO_RIGHT_VISIBILITY})
    public static void setSetLeftToRightVisibility(View view, boolean isSet) {
        if (isSet) {
            // When true, the view slides back to translationX 0 at full opacity over 300 ms. When
            // false, it slides right by its own width and fades to 0, e.g. 400 px wide means
            // translationX 400. The view stays VISIBLE and keeps its layout space; before layout
            // its width is 0, so only the fade occurs.
            view.animate().translationX(0).setDuration(300).alpha(1.0f).start();
        } else {
            view.animate().translationX(view.getWidth()).alpha(0.0f).setDuration(300).start();
        }
    }

    @BindingAdapter({SET_TEXT_POSITION})
//setTextPosition
    public static void bindSpannable(TextView view, Spanned spannableString) {
        // This takes any Spanned, such as Html.fromHtml output, and makes its links tappable.
        view.setText(spannableString);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @BindingAdapter(INPUT_TYPE)
    public static void setInputType(CustomEdittext customEdittext, int inputType) {
        customEdittext.setInputType(inputType);
    }




    @BindingAdapter(TEXT)
    public static void setText(CustomEdittext editText, String text) {
        // Non-empty text is set and the cursor moved to its end, so every binding update resets
        // the cursor; an exception while setting is printed and ignored. Null or empty text clears
        // the field.
        if (!TextUtils.isEmpty(text)) {
            try {
                editText.setText(text);
                editText.setSelection(editText.getText().length());
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        } else {
            editText.setText("");
        }
    }

    @BindingAdapter(ONCLICK)
    public static void bindOnClick(View v, final Runnable runnable) {
        // The Runnable runs on each click, and any earlier click listener on the view is replaced.
        v.setOnClickListener(view -> runnable.run());
    }

    @BindingAdapter(SET_VM)
    public static void bindVm(final View v, final ViewModel vm) {
        DataBindingUtil.bind(v);
    }

    @BindingAdapter(BIND_SWITCH_LISTENER)
    public static void bindSwitchCheckListener(SwitchCompat switchCompat, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        switchCompat.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @BindingAdapter(SET_SPINNER_ADAPTER)
    public static void bindSpinnrAdapter(Spinner spinner, ArrayAdapter<?> adapter) {
        spinner.setAdapter(adapter);
    }

    @BindingAdapter(ADD_RADIO)
    public static void addRadio(RadioGroup radioGroup, RadioButton radio) {
    }

    @BindingAdapter(ADD_RADIO_BUTTON)
    public static void addRadioButton(RadioGroup radioGroup, RadioButton radio) {
        // A null radio is skipped; each non-null one is appended with wrap_content size and must
        // not already have a parent.
        if (radio != null)
            radioGroup.addView(radio, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
    }

    @BindingAdapter(RADIO_SELECT_LISTENER)
    public static void setRadioSelectListener(RadioGroup radioGroup, RadioGroup.OnCheckedChangeListener listener) {
        radioGroup.setOnCheckedChangeListener(listener);
    }

    @BindingAdapter(SELECTED_ITEM)
    public static void bindSelectedItem(Spinner spinner, Integer selectedItemPosition) {
        // Selection happens only if an adapter is attached and the position is below its count:
        // with 3 items, position 2 is selected and position 3 is ignored. The true flag animates
        // the change.
        if (spinner.getAdapter() != null && selectedItemPosition != null && selectedItemPosition < spinner.getAdapter().getCount())
            spinner.setSelection(selectedItemPosition, true);
    }


    @BindingAdapter(ITEM_LISTENER)
    public static void bindItemSelectedListener(Spinner spinner, AdapterView.OnItemSelectedListener listener) {
        // A null listener keeps the spinner's current listener.
        if (listener != null)
            spinner.setOnItemSelectedListener(listener);
    }

    @BindingAdapter(SET_BITMAP_DRAWABLE)
    public static void bindImageSrc(ImageView view, Bitmap src) {
        // A null bitmap leaves the current image in place.
        if (src != null) {
            view.setImageBitmap(src);
        }
    }

    @BindingAdapter(SET_DRAWABLE_CLICK_LISTENER)
    public static void setDrawableClickListener(CustomEdittext editText, View.OnTouchListener onTouchListener) {
        // The touch listener covers the whole field, so the listener itself must decide whether a
        // touch hit the compound drawable.
        editText.setOnTouchListener(onTouchListener);
    }

    @BindingAdapter(SET_BITMAP_DRAWABLE)
    public static void bindImageSrc(ImageView view, ObservableField<Bitmap> src) {
        // A null field, or a field holding no bitmap, clears the image and hides the view with
        // GONE; a bitmap present makes the view VISIBLE. The value is read once per binding
        // update.
        if (src == null) {
            view.setImageBitmap(null);
            view.setVisibility(View.GONE);
        } else {
            view.setImageBitmap(src.get());
            view.setVisibility(src.get() != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The Integer is a drawable-resource id; resource 0 clears the image.
     */
    @BindingAdapter({SET_SOURCE})
    public static void bindImageSrc(ImageView view, Integer src) {
        if (src == null) {
            view.setImageResource(0);
        } else {
            view.setImageResource(src);
        }
    }

    @BindingAdapter(SET_SPANNABLE)
    public static void setSpannable(TextView textView, SpannableString spannableString) {
        textView.setText(spannableString);
        // The blue highlight color is painted behind a link while it is pressed.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.BLUE);
    }

    @BindingAdapter(SOURCE)
    public static void bindSrc(ImageView imageView, Integer src) {
        // A null id clears the image by setting no drawable.
        if (src != null) {
            imageView.setImageResource(src);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    @BindingAdapter(DRAWABLE_TOP_SOURCE)
    public static void bindDrawableTop(TextView textView, @DrawableRes Integer src) {
        // The top drawable is set from the id and the left, right and bottom drawables are
        // cleared, since 0 is passed for them; a null id changes nothing.
        if (src != null)
            textView.setCompoundDrawablesWithIntrinsicBounds(0, src, 0, 0);
    }

    @BindingAdapter(DRAWABLE_LEFT_SOURCE)
    public static void bindDrawableLeft(TextView textView, @DrawableRes Integer src) {
        // The current compound drawables are read first so that top, right and bottom are kept and
        // only the left one is replaced; a null id leaves all four as they were.
        Drawable[] drawables = textView.getCompoundDrawables();
        if (src != null)
            textView.setCompoundDrawablesWithIntrinsicBounds(textView.getContext().getResources().getDrawable(src), drawables[1], drawables[2], drawables[3]);
    }

    @BindingAdapter(RADIO_LISTENER)
    public static void bindListener(RadioGroup radioGroup, RadioGroup.OnCheckedChangeListener listener) {
        // Any previous checked-change listener on the group is replaced.
        radioGroup.setOnCheckedChangeListener(listener);
    }

    @BindingAdapter(SET_PIN_ENABLED)
    public static void setPinEnabled(PinEntryView pinEntryView, Boolean enabled) {
        // A null flag or a null view leaves the pin view's enabled state unchanged.
        if (enabled != null && pinEntryView != null)
            pinEntryView.setEnabled(enabled);
    }

    @SuppressLint("NewApi")
    @BindingAdapter(TEXT_COLOR)
    public static void bindingTextColor(TextView textView, int colorRes) {
        try {
            // This resolves a resource id the same way as setColor, bound under the textColor
            // attribute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextColor(textView.getContext().getResources().getColorStateList(colorRes, null));
            } else {
                textView.setTextColor(textView.getContext().getResources().getColorStateList(colorRes));
            }

        } catch (Resources.NotFoundException ignored) {
            ignored.printStackTrace();
        }
    }

    @BindingAdapter({CUSTOM_TEXT_COLOR})
    public static void bindTextColor(TextView textView, Integer color) {
        // The Integer is a ready ARGB color, not a resource id; null leaves the current color.
        if (color != null)
            try {
                textView.setTextColor(color);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
    }

    @BindingAdapter(value = {DATE_CHANGED_LISTENER, INIT_DATE, MAX_DATE, MIN_DATE}, requireAll = false)
    public static void
    bindOnDateChangeListener(DatePicker datePicker, DatePicker.OnDateChangedListener listener, java.util.Date date, ObservableField<Date> maxDate, ObservableField<Date> minDate) {
        // The calendar starts at the current time. A given date is clamped to maxDate when it is
        // later, e.g. date 10 March with max 5 March shows 5 March; a null date shows today. The
        // date is not checked against minDate.
        final Calendar calendar = Calendar.getInstance();
        if (date != null) {
            if (maxDate != null && maxDate.get() != null && date.compareTo(maxDate.get()) > 0) {
                calendar.setTime(maxDate.get());
            } else {
                calendar.setTime(date);
            }
        }

        // Calendar.MONTH is zero-based, which matches the monthOfYear that DatePicker expects.
        final int year = calendar.get(Calendar.YEAR);
        final int monthOfYear = calendar.get(Calendar.MONTH);
        final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);


        // Limits are reset to 0 first so the new min and max can be applied in any order without
        // hitting the old range; the max is only reset when the max field holds a value, so an
        // empty max field keeps the picker's own max. An empty min field leaves the min at 0.
        if (minDate != null) {
            if (minDate != null) {

                datePicker.setMinDate(0);
                if (maxDate != null) {
                    if (maxDate != null) {

                        if (maxDate.get() != null) {
                            datePicker.setMaxDate(0);
                            datePicker.setMaxDate(maxDate.get().getTime());
                        }
                    }
                }
                if (minDate.get() != null) {
                    datePicker.setMinDate(minDate.get().getTime());
                }
            }
        } else {
            // With no min field bound, the max is set directly from a non-empty max field, without
            // the reset to 0.
            if (maxDate != null && maxDate.get() != null) {
                datePicker.setMaxDate(maxDate.get().getTime());
            }
        }

        // init sets the date and attaches the listener, replacing any listener from an earlier
        // binding.
        datePicker.init(year, monthOfYear, dayOfMonth, listener);
        datePicker.updateDate(year, monthOfYear, dayOfMonth);
    }


    @BindingAdapter({SET_NET_IMAGE, TARGET})
    public static void setLoadingNetworkImage(final ImageView view, String url, final ImageLoadListener imageLoadListener) {
        // A null url skips loading and leaves the current image. Picasso loads the image
        // asynchronously into the view, then forwards success or failure to the listener, which
        // must be set whenever a url is.
        if (url != null)
            Picasso.with(view.getContext()).load(url)
                    .into(view, new Callback() {
                        @Override
                        public void onSuccess() {
                            imageLoadListener.onImageLoadSuccess();
                        }

                        @Override
                        public void onError() {
                            imageLoadListener.onImageLoadFailure();
                        }
                    });
    }

    @BindingAdapter({VISIBILITY_ANIMATION, ANIMATION_VISIBILITY})
    public static void setAnimationVisibility(View view, boolean show, Animation animation) {
        // setAnimation schedules the animation to run when the view is next drawn; visibility
        // changes at once, with GONE for false.
        view.setAnimation(animation);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({SET_HTML_TEXT})
    public static void setHtmlText(TextView view, String showText) {
        // Null or empty text clears the view; other text is parsed as HTML into styled spans.
        if (!TextUtils.isEmpty(showText))
            view.setText(Html.fromHtml(showText));
        else
            view.setText(null);
    }

    @BindingAdapter(SET_RATING)
    public static void setRating(RatingBar view, int rating) {
        // The int rating becomes a float, so this attribute cannot set partial stars.
        view.setRating(rating);
    }

    @BindingAdapter(SET_RATING_LISTNER)
    public static void setRatingListener(RatingBar view, RatingBar.OnRatingBarChangeListener listener) {
        view.setOnRatingBarChangeListener(listener);
    }

    /**
     * Both branches start a 500 ms vertical translate by the view's height with fillAfter: a shown
     * view slides up into its place. The hide case sets GONE first, so its slide is not visible.
     */
    @BindingAdapter(ANIMATION_VISIBILITY)
    public static void animationVisibility(View view, boolean show) {
        if (!show) {
            view.setVisibility(View.GONE);
            Animation animation = new TranslateAnimation(0.0f, 0.0f, view.getHeight(), 0.0f);
            animation.setDuration(500);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        } else {
            view.setVisibility(View.VISIBLE);
            // Before layout, getHeight() is 0, so the translate starts in place and no slide is
            // seen.
            Animation animation = new TranslateAnimation(0.0f, 0.0f, view.getHeight(), 0.0f);
            animation.setDuration(500);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    @BindingAdapter(SET_CLICKABLE)
    public static void setClickable(EditText editText, boolean clickable) {
        // EditText overload with a primitive boolean; for an EditText the framework picks it over
        // the View and Boolean version.
        editText.setClickable(clickable);
    }

    @BindingAdapter(SET_FOCUSABLE)
    public static void setFocusable(EditText editText, boolean focusable) {
        // With focus off, the field cannot take focus and so cannot receive typed input.
        editText.setFocusable(focusable);
    }

    /**
     * When the flag is true, sends 1000 synthetic move events along the view's bottom edge from
     * x=0 to 999. There is no matching DOWN event, and all events share the same timestamp.
     */
    @BindingAdapter(SWIPE_LEFT)
    public static void swipeLeft(View view, boolean swipeLeft) {
        for (int i = 0; swipeLeft && i < 1000; i++) {
            MotionEvent motionEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_MOVE, i, view.getHeight(), 0);
            view.dispatchTouchEvent(motionEvent);
            // Each event is returned to the MotionEvent pool after dispatch, and the next pass
            // obtains a fresh one.
            motionEvent.recycle();
        }
    }

    @BindingAdapter({SET_ALPHA})
    public static void setAlpha(View view, float alpha) {
        // Alpha runs from 0 (fully transparent) to 1 (opaque).
        view.setAlpha(alpha);
    }
}
