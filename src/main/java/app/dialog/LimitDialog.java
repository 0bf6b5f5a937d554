/*
 * Shows a dialog for a limit notice whose buttons and text depend on an integer limit type.
 * Factory.create writes the type and texts into the argument bundle and sets the callback on the
 * instance, and parseArguments reads them back. initViews binds the views, sets button visibility
 * and styling, then fills the text. For type 1002 the text comes from the compliance manager's
 * real-name config; for other types it comes from the arguments. The first button logs out through
 * ZenvaRioManager, and the second dismisses and then acts by limit type.
 */
package app.dialog;

import app.moment.api.DrawableResources;
import api.IdResources;
import app.moment.api.LayoutResources;
import app.moment.api.TimeLimitCallback;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.taptap.sdk.compilance.bean.Prompt;
import com.taptap.sdk.compilance.bean.RealNameConfig;
import com.taptap.sdk.compilance.bean.RealNameText;

import compliance.ZenvaRioManager;
import compliance.ComplianceManager;

import util.ViewUtils;

public final class LimitDialog extends BaseDialog {
    public static final Factory factory  = new Factory();

    /**
     * Decides which buttons show (1004 and 1005 hide the first) and what the second button does;
     * 1002 also switches where the text comes from.
     */
    private int limitType;
    private TextView titleView;
    private TextView descView;
    private TextView firstButton;
    private TextView secondButton;
    /**
     * These start empty, and parseArguments falls back to "" for missing or null values, so the
     * Prompt built from them never receives null text.
     */
    private String  title = "";
    private String  description = "";
    private String  negativeText  = "";
    private String  positiveText  = "";
    private TimeLimitCallback  listener;

    @Override
    public int getLayoutId() {
        return LayoutResources.limitDialog;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        // A missing key gives 0, which matches no case, so both buttons show and the second button
        // only dismisses.
        this.limitType = bundle.getInt("key_limit_type");

        this.title = bundle.getString("key_title", "");

        this.description = bundle.getString("key_desc", "");

        this.negativeText = bundle.getString("key_negative_button", "");

        this.positiveText = bundle.getString("key_positive_button", "");
    }

    @Override
    public void initViews(View view) {
        if (view == null) {
            return;
        }
        this.titleView = view.findViewById(IdResources.title);
        this.descView = view.findViewById(IdResources.description);
        this.firstButton = view.findViewById(IdResources.negativeButton);
        this.secondButton = view.findViewById(IdResources.positiveButton);
        if (this.descView != null) {
            // Lets a long description scroll inside its own text view.
            this.descView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        if (this.firstButton != null) {
            this.firstButton.setOnClickListener(v -> onFirstButtonClick(this, v));
        }
        if (this.secondButton != null) {
            this.secondButton.setOnClickListener(v -> onSecondButtonClick(this, v));
        }
        // Order matters. updateButtons sets visibility by type, then the switch-account check may
        // still hide the first button, and the styling below reads that final state.
        updateButtons();
        if (!ZenvaRioManager.INSTANCE.getShowSwitchAccount()) {
            ViewUtils.hide(this.firstButton);
        }
        // When the first button is hidden or absent, the second gets the single-button background
        // and white text.
        if (this.firstButton == null || this.firstButton.getVisibility() != View.VISIBLE) {
            if (this.secondButton != null) {
                this.secondButton.setBackgroundResource(DrawableResources.singleButtonBackground);
            }
            if (this.secondButton != null) {
                this.secondButton.setTextColor(Color.WHITE);
            }
        }
        // For 1002 the prompt stays null if any part of the config chain is missing, and the views
        // then keep their layout text.
        Prompt prompt;
        if (this.limitType == 1002) {
            prompt = null;
            RealNameConfig realNameConfig = ComplianceManager.INSTANCE.getRealNameConfig();
            if (realNameConfig != null) {
                RealNameText realNameText = realNameConfig.getRealNameText();
                if (realNameText != null) {
                    prompt = realNameText.getAuthWaiting();
                }
            }
        } else {
            // Only the title, description and positive text are applied below; the first button
            // keeps its layout text.
            prompt = new Prompt(this.title, this.description, this.negativeText, this.positiveText);
        }
        if (prompt != null) {
            if (this.titleView != null) {
                this.titleView.setText(prompt.getTitle());
            }
            if (this.descView != null) {
                // The description is parsed as HTML, so markup from the config or the arguments
                // renders as styled text.
                this.descView.setText(Html.fromHtml(prompt.getDescription()));
            }
            if (this.secondButton != null) {
                this.secondButton.setText(prompt.getPositiveButtonText());
            }
        }
    }

    private static void onFirstButtonClick(LimitDialog dialog, View view) {
        // Logout is requested before the dialog closes.
        ZenvaRioManager.INSTANCE.onLogout();
        dialog.dismissAllowingStateLoss();
    }

    private static void onSecondButtonClick(LimitDialog dialog, View view) {
        // The dialog is dismissed first for every type; the switch then acts on the fields it
        // still holds.
        dialog.dismissAllowingStateLoss();
        switch (dialog.limitType) {
            case 1001:
            case 1003:
                // These limit types close the whole app.
                dialog.getActivity().finishAffinity();
                System.exit(0);
                return;
            case 1002:
                // The callback is optional; when it is null the notification is skipped, including
                // when createWithDefaults masked it out.
                if (dialog.listener != null) {
                    dialog.listener.onLimitEnd();
                }
                return;
            case 1004:
                if (dialog.listener != null) {
                    dialog.listener.onLimitStart();
                }
                return;
            case 1005:
                dialog.dismissAllowingStateLoss();
                return;
            default:
                return;
        }
    }

    /**
     * The second button is always shown; the first is shown except for types 1004 and 1005.
     */
    private final void updateButtons() {
        ViewUtils.show(this.secondButton);
        if (this.limitType == 1004 || this.limitType == 1005) {
            ViewUtils.hide(this.firstButton);
        } else {
            ViewUtils.show(this.firstButton);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Each mask bit resets one argument: 1 sets limitType to 0; 2, 4, 8 and 16 blank title,
         * description, positive and negative text; 32 drops the callback. Example: mask 6 (2|4)
         * keeps the type, button texts and callback but blanks the title and description.
         */
        public static LimitDialog createWithDefaults(Factory factory, int limitType, String title, String description, String positiveText, String negativeText, TimeLimitCallback callback, int mask, Object marker) {
            if ((mask & 1) != 0) {
                limitType = 0;
            }
            if ((mask & 2) != 0) {
                title = "";
            }
            if ((mask & 4) != 0) {
                description = "";
            }
            if ((mask & 8) != 0) {
                positiveText = "";
            }
            if ((mask & 16) != 0) {
                negativeText = "";
            }
            return factory.create(limitType, title, description, positiveText, negativeText, (mask & 32) != 0 ? null : callback);
        }

        /**
         * The strings go into the bundle under the keys parseArguments reads, and the callback is
         * set directly on the new dialog.
         */
        public final LimitDialog create(int limitType, String title, String description, String positiveText, String negativeText, TimeLimitCallback callback) {
            LimitDialog limitDialog = new LimitDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("key_limit_type", limitType);
            bundle.putString("key_title", title);
            bundle.putString("key_desc", description);
            bundle.putString("key_negative_button", negativeText);
            bundle.putString("key_positive_button", positiveText);
            limitDialog.setArguments(bundle);
            limitDialog.listener = callback;
            return limitDialog;
        }
    }
}
