/*
 * Exercises BaseActivity's fragment navigation through AuthenticatorActivity: replacing the first
 * fragment, adding one onto the back stack, and calling replaceFragment after the activity has
 * saved its state. Every fragment is a TextFragment that displays the text from its arguments, so
 * awaitShown can find each one by that text.
 */
package com.evvato.sla.comman;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvato.sla.AppTestBase;
import com.evvato.sla.authenticator.activity.AuthenticatorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BaseActivityTest extends AppTestBase {

    /**
     * Public and static with a no-argument constructor so that the fragment manager can recreate
     * it, and it shows only its "text" argument.
     */
    public static class TextFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText(getArguments().getString("text"));
            return view;
        }
    }

    private static Fragment fragment(String text) {
        Fragment fragment = new TextFragment();
        Bundle arguments = new Bundle();
        arguments.putString("text", text);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Test
    public void replacedAndAddedFragmentsShow() {
        AuthenticatorActivity activity = Robolectric.buildActivity(AuthenticatorActivity.class).setup().get();
        activity.replaceAsFirst(fragment("first"));
        awaitShown("first");
        activity.addFragment(fragment("second"), true, BaseActivity.FragmentTransactionAnimationType.NONE);
        awaitShown("second");
        // A count of one shows that replaceAsFirst left no back-stack entry and that addFragment
        // with true left exactly one.
        assertTrue(activity.getSupportFragmentManager().getBackStackEntryCount() == 1);
    }

    @Test
    public void navigationAfterStateSaveIsSkipped() {
        ActivityController<AuthenticatorActivity> controller = Robolectric.buildActivity(AuthenticatorActivity.class).setup();
        // Once state is saved, replaceFragment must return without adding the fragment. After
        // start and resume, the same fragment instance must be accepted and shown.
        controller.pause().stop().saveInstanceState(new Bundle());
        Fragment fragment = fragment("late");
        controller.get().replaceFragment(fragment, BaseActivity.FragmentTransactionAnimationType.FROM_RIGHT);
        assertFalse(fragment.isAdded());
        controller.start().resume();
        controller.get().replaceFragment(fragment, BaseActivity.FragmentTransactionAnimationType.FROM_RIGHT);
        assertNotNull(awaitShown("late"));
    }
}
