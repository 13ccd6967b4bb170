/*
 * Holds stateless helpers for the Android screens, all in the companion object so callers use them
 * without an instance. They cover keyboard hiding, dp/sp/pixel conversion, snackbar, toast and
 * bottom-sheet messages, epoch-millisecond timestamp formatting, number rounding and grouping,
 * title casing and screenshots. No method keeps state between calls; each builds its own
 * formatter, list or dialog. The UI helpers need an Activity or BaseActivity and so must be called
 * on the main thread with a live window.
 */
package com.evvato.sla.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evvato.sla.R
import com.evvato.sla.civilIdUpdate.upload.FlashbarBottomSheetViewModel
import com.evvato.sla.civilIdUpdate.upload.FlashbarButtonClickListener
import com.evvato.sla.comman.BaseActivity
import com.evvato.sla.databinding.FlashBarBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppUtils {
    companion object {
        fun hideKeyboardImplicitly(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, a new unattached View stands in so the call always has a
            // view to take a window token from.
            val view = activity.currentFocus ?: View(activity)
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun convertDpToPixel(dp: Float, context: Context): Float {
            val resources = context.resources
            val metrics = resources.displayMetrics
            // Scales by densityDpi over the 160 dpi baseline, e.g. 10dp at 480 dpi gives 10 * 3 =
            // 30px; convertPixelsToDp below divides by the same factor.
            return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }

        fun convertPixelsToDp(px: Float, context: Context): Float {
            val resources = context.resources
            val metrics = resources.displayMetrics
            return px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }


        fun convertSpToPixels(sp: Float, context: Context): Float {
            // The sp result is cut to a whole number, not rounded, e.g. 14.7 becomes 14.0.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics
            ).toInt().toFloat()
        }


        fun showSnackBar(mBaseActivity: BaseActivity, message: String) {
            // Anchored to the activity's content root; the !! throws if the activity has no
            // content view yet.
            val snackBar = Snackbar.make(
                mBaseActivity.findViewById<View>(android.R.id.content)!!,
                message,
                Snackbar.LENGTH_LONG
            )
            snackBar.view.setBackgroundColor(
                ContextCompat.getColor(
                    mBaseActivity,
                    R.color.colorPrimary
                )
            )
            // snackbar_text is the Material snackbar's own message view, recoloured so it reads
            // against the primary-colour background.
            val textView: TextView =
                snackBar.view.findViewById<View>(R.id.snackbar_text) as TextView
            textView.setTextColor(mBaseActivity.resources.getColor(R.color.white))
            snackBar.show()
        }
        fun showToast(context: Context, message: String, longDuration: Boolean) {
            // An empty message shows nothing, so callers may pass unset strings safely.
            if (TextUtils.isEmpty(message))
                return
            if (longDuration) {
                val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
                toast.show()
            } else {
                val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                toast.show()
            }


        }

        // Logging is a no-op.
        fun logD(tag: String, logMessage: String) {
        }

        fun logE(tag: String, logMessage: String) {
        }

        fun logV(tag: String, logMessage: String) {
        }


        fun bitmapToBase64(bitmap: Bitmap): String {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality of 100 has no effect; Base64.DEFAULT wraps the
            // output into lines.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            return Base64.encodeToString(byteArray, Base64.DEFAULT)


        }

        @Throws(ParseException::class)
        fun parseCommaSeperatedDouble(text: String): Double {
            // The US locale makes a comma a grouping mark, so "1,234.5" gives 1234.5; parsing
            // stops at the first unusable character, so "12abc" gives 12, and a string with no
            // leading number throws ParseException.
            val format = NumberFormat.getInstance(Locale.US)
            val number = format.parse(text)
            return number.toDouble()
        }

        fun getDateString(timeStamp: String): String {
            val dateFormat = SimpleDateFormat("dd MMM yy", Locale.ENGLISH)
            // timeStamp must be epoch milliseconds as decimal text; anything else makes toLong
            // throw NumberFormatException, and the date is shown in the device's default time
            // zone. The other timestamp helpers follow the same rule.
            val someDate = Date(timeStamp.toLong())
            return dateFormat.format(someDate)

        }

        fun getDateStringWithFormat(timeStamp: String, format: String): String {
            val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
            val someDate = Date(timeStamp.toLong())
            return dateFormat.format(someDate)

        }


    fun changeDataFormat(dateString: String): String? {
        // No locale is given, so month names are parsed in the device locale; "05/Mar/24" becomes
        // "05/03/2024", and a string that does not match returns null.
        val inputFormat = SimpleDateFormat("dd/MMM/yy")
        val outputFormat = SimpleDateFormat("dd/MM/yyyy")
        try {
            return outputFormat.format(inputFormat.parse(dateString))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    fun getDateTimeString(timeStamp: String): String {
        val dateFormat = SimpleDateFormat("dd-MMM-yy HH:mm:ss", Locale.ENGLISH)
        val someDate = Date(timeStamp.toLong())
        return dateFormat.format(someDate)

    }


    fun getDateStringWithDash(timeStamp: String): String {
        val dateFormat = SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH)
        val someDate = Date(timeStamp.toLong())
        return dateFormat.format(someDate)

    }

    fun getDateStringWithDashArabic(timeStamp: String): String {
        // Same English month names as getDateStringWithDash, but ordered year, month, day.
        val dateFormat = SimpleDateFormat("yy-MMM-dd", Locale.ENGLISH)
        val someDate = Date(timeStamp.toLong())
        return dateFormat.format(someDate)

    }

    fun getTimeString(timeStamp: String): String {
        val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val someDate = Date(timeStamp.toLong())
        return dateFormat.format(someDate)

    }

        fun roundOf(d: Double): Double {
            // Rounds to three decimals, halves upward: 2.34567 becomes 2345.67, rounds to 2346,
            // then 2.346.
            return Math.round(d * 1000.0) / 1000.0
        }

        fun formatAmount(inputString: Double): String {
            // The default instance keeps at most three fraction digits, so 1234567.8915 is shown
            // as "1,234,567.892"; the grouping settings force commas every three digits.
            val formatter = NumberFormat.getInstance(Locale.ENGLISH) as DecimalFormat
            formatter.isGroupingUsed = true
            formatter.groupingSize = 3
            return formatter.format(inputString).toString()
        }

        fun formattedDecimalString(decimalPosition: Int, number: Double): String {
            val outValue: String
            // Whole numbers lose their decimals, 5.0 gives "5"; otherwise String.format pads or
            // rounds to decimalPosition places in the default locale, 5.125 with 2 giving "5.13".
            if (number % 1 == 0.0) {
                outValue = number.toInt().toString()
            } else {
                outValue = String.format("%." + decimalPosition + "f", number)
            }
            return outValue
        }

        fun truncateDecimal(numberofDecimals: Int, x: Double): String {
            val result: String
            // Cuts extra digits toward zero: FLOOR for positives and CEILING for zero and
            // negatives, so 2.789 and -2.789 with 2 decimals give "2.78" and "-2.78". Building
            // from x.toString() keeps the short decimal text rather than the exact binary value.
            if (x > 0) {
                result = BigDecimal(x.toString()).setScale(numberofDecimals, BigDecimal.ROUND_FLOOR)
                    .toString()
            } else {
                result = BigDecimal(x.toString()).setScale(numberofDecimals, BigDecimal.ROUND_CEILING)
                    .toString()
            }
            return result
        }

        fun toTitleCase(str: String?): String? {
            if (str == null) {
                return ""
            }
            // Starts in whitespace mode so the first non-space character is capitalised; "hELLO
            // wORLD" becomes "Hello World", and null returns an empty string.
            var space = true
            val builder = StringBuilder(str)
            val len = builder.length
            for (i in 0 until len) {
                val c = builder[i]
                if (space) {
                    if (!Character.isWhitespace(c)) {
                        // Convert to title case and switch out of whitespace mode.
                        builder.setCharAt(i, Character.toTitleCase(c))
                        space = false
                    }
                } else if (Character.isWhitespace(c)) {
                    space = true
                } else {
                    builder.setCharAt(i, Character.toLowerCase(c))
                }
            }
            return builder.toString()
        }
        fun takeScreenShot(activity: Activity): Bitmap {
            // view that we want to get screenshot
            val view: View = activity.getWindow().getDecorView()
            view.setDrawingCacheEnabled(true)
            view.buildDrawingCache()
            //used setDrawingCacheEnabled() to true and this enables caching of bitmap.
            val decorBitmap: Bitmap = view.getDrawingCache()
            val frame = Rect()
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(
                frame
            )
            // The top of the visible frame is the status bar height, which is cropped off the top
            // of the decor bitmap.
            val statusBarHeight: Int = frame.top
            val width: Int
            val height: Int
            val wm: WindowManager =
                activity.getWindowManager()
            val display: Display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            width = size.x
            // Width and height come from the display size, so the crop assumes the decor view
            // covers the whole display.
            height = size.y - statusBarHeight
            val screenshot: Bitmap = Bitmap.createBitmap(decorBitmap, 0, statusBarHeight, width, height)
            //It will  takes the screenshot of  the current screen and stored in Bitmap screenshot
            view.destroyDrawingCache()
            //clear the screenshot from the cache so that it does't use memory
            return screenshot

        }

        fun getRandomColor(position: Int): String {
            // position must be 0 to 9, as the list holds ten colours and the lookup has no
            // wrapping.
            val colorList = ArrayList<String>()
            colorList.add("#8BA870")
            colorList.add("#629632")
            colorList.add("#7F8778")
            colorList.add("#BCED91")
            colorList.add("#B7C8B6")
            colorList.add("#A6D785")
            colorList.add("#4CBB17")

            colorList.add("#C5E3BF")
            colorList.add("#A9C9A4")
            colorList.add("#838B83")
            return colorList[position]

        }

        fun showFlashBar(
            mBaseActivity: BaseActivity,
            title: String?,
            message: String?,
            positiveBtnText: String?,
            negativeBtnText: String?,
            flashbarButtonClickListener: FlashbarButtonClickListener
        ) {
            val flashbarBottomSheet = BottomSheetDialog(mBaseActivity)

            // Both button callbacks close the dialog, and since the sheet cannot be cancelled by
            // touch or back, these are the only way it is dismissed.
            val flashBarBottomSheetViewModel = FlashbarBottomSheetViewModel(
            mBaseActivity,
            title,
            message,
            positiveBtnText,
            negativeBtnText,
            flashbarButtonClickListener,
            {
                flashbarBottomSheet.dismiss()
            }, {
                flashbarBottomSheet.dismiss()
            })

            val flashBarBottomSheetBinding: FlashBarBottomSheetBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(mBaseActivity), R.layout.flash_bar_bottom_sheet, null, false
                )
            flashBarBottomSheetBinding.apply {
                vm = flashBarBottomSheetViewModel
            }
            flashbarBottomSheet.setContentView(flashBarBottomSheetBinding.root)
            flashbarBottomSheet.setCanceledOnTouchOutside(false)
            flashbarBottomSheet.setCancelable(false)
            // The dialog is built either way but only shown while the activity reports it is
            // running, which keeps it off a finishing window.
            if (mBaseActivity.isRunning) {
                flashbarBottomSheet.show()

            }

        }

    }

}
