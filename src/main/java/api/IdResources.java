/*
 * Copies the R.id values of the dialogs' views into static fields of one class, so code outside
 * the resource package can refer to every view id by one name.
 */
package api;

import app.moment.R;

/**
 * The view ids of the dialogs' layouts.
 */
public abstract class IdResources {
    /**
     * These fields are not final, so they are set when the class initializes rather than inlined
     * as constants where they are used.
     */
    public static int title = R.id.title;
    public static int closeButton = R.id.closeButton;
    public static int webView = R.id.webView;
    public static int verifyButton = R.id.verifyButton;
    public static int refuseButton = R.id.refuseButton;
    public static int description = R.id.description;
    public static int negativeButton = R.id.negativeButton;
    public static int positiveButton = R.id.positiveButton;
    public static int tv_title = R.id.tv_title;
    public static int iv_icon = R.id.iv_icon;
    public static int tv_content = R.id.tv_content;
    public static int et_name = R.id.et_name;
    public static int et_id_number = R.id.et_id_number;
    public static int tv_submit = R.id.tv_submit;
    public static int tv_hint = R.id.tv_hint;
    public static int ll_auth = R.id.ll_auth;
    public static int tv_agreement = R.id.tv_agreement;
}
