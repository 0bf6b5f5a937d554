/*
 * Shows a real-name verification dialog that collects a name and an ID number, submits them
 * through ComplianceApi.verifyManually and reports the outcome to a VerifyResultListener.
 * newInstance puts the user identifier and auth-record flag in the arguments bundle and keeps the
 * listener on the instance. parseArguments reads the bundle back, and initViews binds the views
 * and fills their text from ComplianceManager's real-name config. Clicks on the icon, the content
 * or the submit button all go through onClick, which first collapses an open detail panel. A
 * "waiting" result switches the dialog to a hint view and turns the submit button into a plain
 * dismiss.
 */
package app.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import zenvario.ComplianceApi
import callback.Callback
import com.taptap.sdk.compilance.bean.IdentityVerifyInfo
import com.taptap.sdk.compilance.bean.IdentityVerifyState
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.exception.TapTapException
import compliance.ComplianceManager
import log.TapLog
import api.IdResources
import app.moment.api.LayoutResources
import app.moment.api.VerifyResultListener
import toast.ToastUtils
import app.ui.CommonUtils
import util.ViewUtils

/**
 * 实名认证弹窗
 */
class IdentityVerifyDialog : BaseDialog(), View.OnClickListener {

    /** 标题 */
    private var titleView: TextView? = null

    /** 图标 */
    private var icon: ImageView? = null

    /** 内容 */
    private var contentView: TextView? = null

    /** 姓名输入框 */
    private var nameInput: EditText? = null

    /** 身份证号输入框 */
    private var idNumberInput: EditText? = null

    /** 认证/我已知晓按钮 */
    private var submitButton: TextView? = null

    /** 提示文本，认证中,认证结果 */
    private var hintView: TextView? = null

    /** 认证布局 */
    private var authLayout: LinearLayout? = null

    /** 详细内容 */
    private var agreementView: TextView? = null

    /** 回调 */
    private var listener: VerifyResultListener? = null

    /** 用户标识 */
    private var userIdentifier: String? = null

    /** 是否有认证记录 */
    private var hasAuthRecord: Boolean = false

    /** 是否处于等待认证状态 */
    private var waiting: Boolean = false

    /**
     * Holds the validated name and ID number between validateInput and requestVerify; it is filled
     * only when both fields are non-empty.
     */
    private val identityInfo = IdentityVerifyInfo()

    override fun getLayoutId(): Int {
        return LayoutResources.dialog_identity_verify
    }

    /**
     * initViews and onClick read hasAuthRecord from here; a missing key reads as false, which
     * selects the manual-auth prompt and enables the detail panel.
     */
    override fun parseArguments(bundle: Bundle) {
        userIdentifier = bundle.getString(KEY_USER_IDENTIFIER)
        hasAuthRecord = bundle.getBoolean(KEY_HAS_AUTH_RECORD)
    }

    override fun initViews(view: View?) {
        if (view == null) {
            return
        }
        titleView = view.findViewById(IdResources.tv_title)
        icon = view.findViewById(IdResources.iv_icon)
        contentView = view.findViewById(IdResources.tv_content)
        nameInput = view.findViewById(IdResources.et_name)
        idNumberInput = view.findViewById(IdResources.et_id_number)
        submitButton = view.findViewById(IdResources.tv_submit)
        hintView = view.findViewById(IdResources.tv_hint)
        authLayout = view.findViewById(IdResources.ll_auth)
        agreementView = view.findViewById(IdResources.tv_agreement)
        // Lets the full description in the detail panel scroll when it is taller than the view.
        agreementView?.movementMethod = ScrollingMovementMethod.getInstance()

        // A prior auth record means an earlier attempt failed, so the auth-failed text is shown
        // instead of the first-time manual-auth text.
        val prompt = if (hasAuthRecord) {
            ComplianceManager.getRealNameConfig()?.realNameText?.authFailed
        } else {
            ComplianceManager.getRealNameConfig()?.realNameText?.manualAuth
        }

        // When the config or the chosen prompt is null, the views keep whatever text the layout
        // gives them.
        prompt?.let {
            titleView?.text = it.title
            // Content and detail views get the same description; only the content view is
            // truncated below, so the detail panel keeps the full text.
            contentView?.text = Html.fromHtml(it.description)
            agreementView?.text = Html.fromHtml(it.description)
            submitButton?.text = it.positiveButtonText
        }

        // 内容超过三行时截断，并追加高亮的 "详细内容"
        CommonUtils.launchOnMain {
            // Truncation applies only without an auth record, matching onClick, which opens the
            // detail panel only in that case. Before layout, lineCount is 0 and layout is null, so
            // nothing is cut.
            if (!hasAuthRecord) {
                if ((contentView?.lineCount ?: 0) > 3) {
                    val layout = contentView?.layout
                    // getLineEnd(2) is the character offset where the third line ends. Subtracting
                    // 8 leaves room for the suffix: an end of 60 keeps characters 0 to 52, then
                    // appends "... 详细内容".
                    var end = layout?.getLineEnd(2) ?: 0
                    end -= 8
                    val text = contentView?.text.toString().substring(0, end) + "... 详细内容"
                    val spannableString = SpannableString(text)
                    // The label " 详细内容" is 5 characters including its leading space, so start to
                    // start + 5 covers all of it. With 52 kept characters plus "...", start is 55
                    // and the spans cover 55 to 60.
                    val start = text.indexOf(" 详细内容")
                    val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#00D9C5"))
                    spannableString.setSpan(
                        foregroundColorSpan,
                        start,
                        start + 5,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD),
                        start,
                        start + 5,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    contentView?.text = spannableString
                }
            }
        }
        ViewUtils.show(icon)

        icon?.setOnClickListener(this)
        contentView?.setOnClickListener(this)
        submitButton?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // 隐藏认证信息卡片
        if (hideAuthPanelIfShown()) {
            return
        }
        when (view) {
            // 点击关闭按钮
            icon -> {
                listener?.onClose()
                dismissAllowingStateLoss()
            }

            contentView -> {
                // With an auth record the content is not truncated, so there are no details to
                // reveal.
                if (!hasAuthRecord) {
                    ViewUtils.show(authLayout)
                }
            }

            submitButton -> {
                // Once a "waiting" result has arrived, the button shows the waiting prompt's text
                // and only closes the dialog, without calling the listener.
                if (waiting) {
                    dismissAllowingStateLoss()
                    return
                }
                if (validateInput()) {
                    requestVerify()
                }
            }
        }
    }

    /**
     * Checks the name first, then the ID number, showing one toast for the first empty field. Only
     * non-emptiness is checked; the format is left to the server.
     */
    private fun validateInput(): Boolean {
        val name = nameInput?.editableText?.toString()
        if (name.isNullOrEmpty()) {
            ToastUtils.showMessage(TapTapKit.getContext(), "姓名不能为空")
            return false
        }

        val idNumber = idNumberInput?.editableText?.toString()
        if (idNumber.isNullOrEmpty()) {
            ToastUtils.showMessage(TapTapKit.getContext(), "身份信息不能为空")
            return false
        }

        identityInfo.name = name
        identityInfo.idCard = idNumber
        return true
    }

    /**
     * 隐藏认证信息卡片
     */
    private fun hideAuthPanelIfShown(): Boolean {
        // Returning true tells onClick that the click was used to close the panel.
        if (authLayout?.visibility == View.VISIBLE) {
            ViewUtils.hide(authLayout)
            return true
        }
        return false
    }

    // 请求认证接口
    private fun requestVerify() {
        val name = identityInfo.name
        val idCard = identityInfo.idCard
        // Repeats the emptiness check, since identityInfo's fields are read here rather than taken
        // from validateInput's result.
        if (name.isEmpty() || idCard.isNullOrEmpty()) return

        ComplianceApi.verifyManually(
            name,
            idCard,
            object : Callback<IdentityVerifyState> {
                override fun onSuccess(result: IdentityVerifyState) {
                    TapLog.debug("TapComplianceLog", "requestIdentityVerifyInfoManually success: result=$result")
                    // Three outcomes: "pass" notifies the listener and closes, "waiting" swaps to
                    // the hint view, and any other state is treated as a rejection.
                    when (result.verifyState) {
                        "pass" -> {
                            ToastUtils.showMessage(TapTapKit.getContext(), "提交成功")
                            listener?.onVerified(result)
                            dismissAllowingStateLoss()
                        }

                        "waiting" -> {
                            // Setting this flag makes the next submit click dismiss the dialog
                            // instead of sending another request.
                            waiting = true
                            ViewUtils.show(hintView)
                            ViewUtils.hide(contentView)
                            ViewUtils.hide(nameInput)
                            ViewUtils.hide(idNumberInput)
                            val authWaiting =
                                ComplianceManager.getRealNameConfig()?.realNameText?.authWaiting
                            authWaiting?.let {
                                hintView?.text = Html.fromHtml(it.description)
                                submitButton?.text = it.positiveButtonText
                            }
                        }

                        else -> {
                            // The inputs stay visible, so the user can correct them and submit
                            // again.
                            waiting = false
                            ToastUtils.showMessage(TapTapKit.getContext(), "认证未通过，请提交真实信息")
                        }
                    }
                }

                // A request failure shows the same toast as a rejected result; waiting is
                // unchanged and the listener is not called.
                override fun onFailure(exception: TapTapException) {
                    TapLog.debug("TapComplianceLog", "requestIdentityVerifyInfoManually failed: cause=${exception.message}")
                    ToastUtils.showMessage(TapTapKit.getContext(), "认证未通过，请提交真实信息")
                }
            }
        )
    }

    companion object {
        private const val KEY_USER_IDENTIFIER = "user_identifier"
        private const val KEY_HAS_AUTH_RECORD = "key_has_auth_record"

        /**
         * 创建实例
         */
        fun newInstance(
            userIdentity: String = "",
            hasAuthRecord: Boolean = false,
            listener: VerifyResultListener? = null
        ): IdentityVerifyDialog {
            // The identifier and flag go through arguments for parseArguments to read, while the
            // listener is assigned straight to the instance field.
            val dialog = IdentityVerifyDialog()
            val arguments = Bundle()
            arguments.putString(KEY_USER_IDENTIFIER, userIdentity)
            arguments.putBoolean(KEY_HAS_AUTH_RECORD, hasAuthRecord)
            dialog.arguments = arguments
            dialog.listener = listener
            return dialog
        }
    }
}
