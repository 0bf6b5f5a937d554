/*
 * Shows a dialog that asks the player to authorize identity verification. Factory.create puts two
 * flags into the argument bundle and sets the listener on the instance, and parseArguments reads
 * the flags back. initViews binds the views, wires the click handlers, and fills the title, HTML
 * body and button labels from the compliance manager's real-name config. Verify disables its
 * button and hands off to IdentityVerifier, whose callbacks report back to the listener; close and
 * refuse report to the listener and dismiss. A touch handler on the web view decides when an
 * enclosing ScrollView may take over vertical scrolling, and onDestroy releases the web view.
 */
package app.dialog;

import api.IdResources;
import app.moment.api.IdentityVerifyDialogListener;
import app.moment.api.IdentityVerifyListener;
import app.moment.api.LayoutResources;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taptap.sdk.compilance.bean.IdentityVerifyState;
import com.taptap.sdk.compilance.bean.Prompt;
import com.taptap.sdk.compilance.bean.RealNameConfig;
import com.taptap.sdk.compilance.bean.RealNameText;

import zenvario.IdentityVerifier;
import compliance.ComplianceManager;
import log.TapLog;
import util.ViewUtils;

public final class AuthorizationDialog extends BaseDialog {

    public static final Factory factory        = new Factory();
    /**
     * Read from the arguments; together with useManual it decides, through canShowManual, whether
     * the refuse button stays visible.
     */
    private             boolean isTapUser;
    private             boolean useManual;

    private TextView  titleView;
    private ImageView iconView;
    private WebView   webView;
    private TextView  verifyButton;
    private TextView  refuseButton;
    private ScrollView scrollView;
    /**
     * Set only by the factory and not stored in the argument bundle; every use checks it for null.
     */
    private IdentityVerifyListener listener;

    @Override
    public int getLayoutId() {
        return LayoutResources.authorizationDialog;
    }

    @Override
    public void parseArguments(Bundle args) {
        // Missing keys read as false, so a dialog built without the factory counts as a non-tap
        // user with manual verification off, which hides the refuse button.
        isTapUser = args.getBoolean("key_is_tap_user");
        useManual = args.getBoolean("key_use_manual");
    }

    @Override
    public void initViews(View contentView) {
        if (contentView == null) {
            return;
        }
        // The root becomes the scroll container only when the layout root is itself a ScrollView;
        // otherwise scrollView stays null.
        boolean isScrollView = contentView instanceof ScrollView;
        scrollView = (ScrollView) (isScrollView ? contentView : null);

        titleView = contentView.findViewById(IdResources.title);
        iconView = contentView.findViewById(IdResources.closeButton);
        webView = contentView.findViewById(IdResources.webView);
        verifyButton = contentView.findViewById(IdResources.verifyButton);
        refuseButton = contentView.findViewById(IdResources.refuseButton);
        // The close control is shown explicitly, whatever visibility the layout gives it.
        ViewUtils.show(iconView);

        if (iconView != null) {
            // Each lambda captures the dialog and forwards to a static handler that takes the
            // dialog as an argument.
            iconView.setOnClickListener(v -> onCloseClick(this, v));
        }
        if (verifyButton != null) {
            verifyButton.setOnClickListener(v -> onVerifyClick(this, v));
        }
        if (refuseButton != null) {
            refuseButton.setOnClickListener(v -> onRefuseClick(this, v));
        }
        if (webView != null) {
            webView.setOnTouchListener((v, event) -> onWebViewTouch(this, v, event));
        }

        // The prompt is reached through a null-checked chain; if any link is missing, the views
        // keep their layout defaults and the refuse button is not hidden.
        Prompt prompt = null;
        RealNameConfig realNameConfig = ComplianceManager.INSTANCE.getRealNameConfig();

        if (realNameConfig != null) {
            RealNameText realNameText = realNameConfig.getRealNameText();
            if (realNameText != null) {
                prompt = realNameText.getTapAuth();
            }
        }
        TapLog.debug("TapComplianceLog", "authorization web content: prompt=" + prompt);
        if (prompt != null) {
            if (titleView != null) {
                titleView.setText(prompt.getTitle());
            }
            String desc = prompt.getDescription();
            if (desc == null) {
                desc = "";
            }
            TapLog.debug("TapComplianceLog", "authorization web content: " + desc);
            if (webView != null) {
                // A null description becomes an empty page rather than failing; the body is
                // rendered as HTML with no base URL.
                webView.loadDataWithBaseURL(null, desc, "text/html", "utf-8", null);
            }
            if (verifyButton != null) {
                verifyButton.setText(prompt.getPositiveButtonText());
            }
            if (refuseButton != null) {
                refuseButton.setText(prompt.getNegativeButtonText());
            }
            // Example: isTapUser=false with useManual=true keeps refuse visible; every other
            // combination hides it.
            if (!canShowManual()) {
                ViewUtils.hide(refuseButton);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The web view's resources are released and the field is cleared; any throwable is printed
        // rather than propagated out of onDestroy.
        try {
            if (this.webView != null) {
                this.webView.destroy();
            }
            this.webView = null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Manual verification is offered only to non-tap users, and only when the caller allowed it.
     */
    private boolean canShowManual() {
        return !this.isTapUser && this.useManual;
    }

    /**
     * A state change or onNotPassed reports to the listener and closes the dialog. onCancel only
     * re-enables the verify button. onUnderReview reports without closing.
     */
    private void startVerification() {
        // Verification runs outside this dialog and reports back through the anonymous listener
        // below.
        Activity activity = getActivity();
        IdentityVerifier.INSTANCE.startVerify(activity, new IdentityVerifyDialogListener() {
            @Override
            public void onStateChanged(IdentityVerifyState identifyState) {
                IdentityVerifyListener listener = AuthorizationDialog.this.getListener();
                if (listener != null) {
                    listener.onStateChanged(identifyState);
                }
                AuthorizationDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                // The dialog stays open and the verify button that onVerifyClick disabled is
                // enabled again, so the player can retry.
                AuthorizationDialog.this.setVerifyButtonClickable(true);
            }

            @Override
            public void onNotPassed() {
                IdentityVerifyListener listener = AuthorizationDialog.this.getListener();
                if (listener != null) {
                    // A state other than pass sends the player to manual verification.
                    listener.onManualVerify(true);
                }
                AuthorizationDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onUnderReview() {
                IdentityVerifyListener listener = AuthorizationDialog.this.getListener();
                if (listener != null) {
                    listener.onUnderReview();
                }
            }
        });
    }

    /**
     * Null-safe toggle; turning clicks off stops a second tap from starting another verification
     * while one is running.
     */
    private void setVerifyButtonClickable(boolean clickable) {
        if (this.verifyButton != null) {
            this.verifyButton.setClickable(clickable);
        }
    }

    /**
     * Public accessor that the verification callbacks use to reach the listener.
     */
    public final IdentityVerifyListener getListener() {
        return this.listener;
    }

    /**
     * onClose is reported before dismissing, so the listener hears of the close even though the
     * dialog goes away.
     */
    private static void onCloseClick(AuthorizationDialog dialog, View view) {
        IdentityVerifyListener listener = dialog.listener;
        if (listener != null) {
            listener.onClose();
        }
        dialog.dismissAllowingStateLoss();
    }

    /**
     * The button is disabled before verification starts; of the callbacks, only onCancel enables
     * it again.
     */
    private static void onVerifyClick(AuthorizationDialog dialog, View view) {
        dialog.setVerifyButtonClickable(false);
        dialog.startVerification();
    }

    private static void onRefuseClick(AuthorizationDialog dialog, View view) {
        IdentityVerifyListener listener = dialog.listener;
        if (listener != null) {
            // Refusing sends the player to manual verification too, with false.
            listener.onManualVerify(false);
        }
        dialog.dismissAllowingStateLoss();
    }

    // Decides whether the parent may take over vertical scrolling from the web view.
    private static final boolean onWebViewTouch(AuthorizationDialog dialog, View v, MotionEvent event) {
        // Other actions than a move are left to the WebView.
        if (event.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        // Direction comes from the batched historical samples of this move; with no history there
        // is nothing to compare, so the event is left alone.
        int size = event.getHistorySize();
        if (size <= 0) {
            return false;
        }
        // Example: earliest historical y 100 and latest 140 means the finger moves down, so the
        // check is whether the view can scroll up (-1); otherwise it checks down (+1).
        boolean movingDown = event.getHistoricalY(size - 1) > event.getHistoricalY(0);
        Boolean webViewScroll = dialog.webView != null ? Boolean.valueOf(dialog.webView.canScrollVertically(movingDown ? -1 : 1)) : null;
        Boolean scrollViewScroll = dialog.scrollView != null ? Boolean.valueOf(dialog.scrollView.canScrollVertically(movingDown ? -1 : 1)) : null;
        // When pulling down with the web view or the scroll container at its top, parent
        // interception is allowed if the web view is at its top, and the web view keeps the
        // gesture otherwise.
        if (movingDown) {
            if ((dialog.webView != null && dialog.webView.getScrollY() == 0) || dialog.scrollView.getScrollY() == 0) {
                if (dialog.webView != null) {
                    dialog.webView.requestDisallowInterceptTouchEvent(!(dialog.webView != null && dialog.webView.getScrollY() == 0));
                }
                return false;
            }
        }
        if (dialog.webView != null) {
            // The parent takes over only when the web view cannot scroll further that way and the
            // container can, for example when the web view is at its bottom and the container
            // still has room below.
            boolean parentTakesOver = !Boolean.TRUE.equals(webViewScroll) && Boolean.TRUE.equals(scrollViewScroll);
            dialog.webView.requestDisallowInterceptTouchEvent(!parentTakesOver);
        }
        // Always false, so the web view still handles every event itself; only the parent's
        // interception is adjusted.
        return false;
    }

    private static void setListener(AuthorizationDialog instance, IdentityVerifyListener listener) {
        instance.listener = listener;
    }

    /**
     * One shared instance is reachable through the static field; the private constructor blocks
     * others.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * The flags go into the bundle under the keys parseArguments reads; the listener is set
         * directly on the new dialog.
         */
        public final AuthorizationDialog create(boolean isTapUser, boolean allowManual, IdentityVerifyListener listener) {
            AuthorizationDialog dialog = new AuthorizationDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_is_tap_user", isTapUser);
            bundle.putBoolean("key_use_manual", allowManual);
            dialog.setArguments(bundle);
            setListener(dialog, listener);
            return dialog;
        }
    }
}
