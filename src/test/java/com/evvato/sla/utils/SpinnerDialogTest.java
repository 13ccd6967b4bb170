/*
 * Checks that the spinner dialog layout, bound to a SpinnerDialogViewModel holding a list of
 * choices, shows a row with each choice's text. Choice is a minimal DialogObject whose toString
 * supplies the text that each row is expected to display.
 */
package com.evvato.sla.utils;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.evvato.sla.AppTestBase;
import com.evvato.sla.R;
import com.evvato.sla.authenticator.activity.AuthenticatorActivity;
import com.evvato.sla.databinding.SpinnerDialogLayoutBinding;
import com.evvato.sla.interfaces.DialogObject;
import com.evvato.sla.utils.viewModels.SpinnerDialogViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class SpinnerDialogTest extends AppTestBase {

    private static class Choice implements DialogObject {
        private final String name;

        Choice(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    @Test
    public void eachRowShowsItsObject() {
        AuthenticatorActivity activity = Robolectric.buildActivity(AuthenticatorActivity.class).setup().get();
        List<DialogObject> choices = Arrays.asList(new Choice("Passport"), new Choice("Civil ID"));
        SpinnerDialogLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.spinner_dialog_layout, null, false);
        // The item callback does nothing here, because only the rows' text is checked.
        binding.setVm(new SpinnerDialogViewModel(activity, choices, item -> { }, null, ""));
        // Pending bindings are applied at once rather than on the next frame, so the bound values
        // are in place before the root becomes the content view.
        binding.executePendingBindings();
        activity.setContentView(binding.getRoot());
        assertNotNull(awaitShown("Passport"));
        assertNotNull(awaitShown("Civil ID"));
    }
}
