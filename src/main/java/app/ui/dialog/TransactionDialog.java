/*
 * Builds and shows a dialog with an optional title, a message, an optional secondary button, an
 * optional close icon and a confirm button. The setters only store values and return the same
 * instance for chaining. show() reads the stored values at the moment it is called to inflate and
 * fill a fresh content view, so setters called afterwards take effect only on the next show. The
 * confirm and secondary buttons dismiss the dialog, clear the field and then notify the listener;
 * the close icon only dismisses.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanetia.rebate.R;

import app.util.DisplayUtils;

public class TransactionDialog {
    private Dialog dialog;
    private Context context;
    private String title;
    private String content;
    private CharSequence richContent;
    private boolean showCloseButton;
    private String secondaryText;
    /**
     * Holds a color resource ID, not a color value; show resolves it with getColor. The same
     * applies to confirmColor.
     */
    private int secondaryColor=R.color.c_66;
    private String confirmText;
    private int confirmColor = R.color.black;
    /**
     * Both cancel flags default to false, so back presses and outside taps do not dismiss the
     * dialog unless they are enabled.
     */
    private boolean cancelable;
    private boolean cancelableOnTouchOutside;
    private DialogListener listener;

    public static TransactionDialog create(Context context) {
        return new TransactionDialog(context);
    }

    /**
     * The Dialog is created right away, so the context must already be usable for building a
     * window.
     */
    public TransactionDialog(Context context) {
        this.context = context;
        initDialog();
    }

    /**
     * Each call replaces the dialog field with a new window. show calls it again after a button
     * has cleared the field.
     */
    public void initDialog() {
        dialog = new Dialog(context, R.style.dialog);
        Window window = dialog.getWindow();
        // The horizontal padding combined with MATCH_PARENT width below leaves a margin at each
        // side instead of spanning the full screen edge to edge.
        window.getDecorView().setPadding(DisplayUtils.dpToPx(context, 30), 0, DisplayUtils.dpToPx(context, 30), 0);
        //设置Window属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Makes the whole dialog window slightly translucent.
        lp.alpha = 0.98f;
        window.setAttributes(lp);
    }

    public TransactionDialog setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
        return this;
    }

    public TransactionDialog setConfirmColor(int confirmColor){
        this.confirmColor = confirmColor;
        return this;
    }


    public TransactionDialog setTitle(String title) {
        this.title = title;
        return TransactionDialog.this;
    }

    public TransactionDialog setContent(String content) {
        this.content = content;
        return TransactionDialog.this;
    }

    public TransactionDialog setRichContent(CharSequence richContent) {
        this.richContent = richContent;
        return TransactionDialog.this;
    }

    public TransactionDialog setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return TransactionDialog.this;
    }


    public TransactionDialog setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        return TransactionDialog.this;
    }



    public TransactionDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return TransactionDialog.this;
    }

    public TransactionDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return TransactionDialog.this;
    }

    public TransactionDialog setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
        return TransactionDialog.this;
    }

    public TransactionDialog setListener(DialogListener listener) {
        this.listener = listener;
        return TransactionDialog.this;
    }

    public void show() {
        // The content views are inflated anew on every call, built from the values stored at that
        // moment. A button that closed the dialog dropped it, so a later call makes a new one.
        if (dialog == null) {
            initDialog();
        }
        // Inflated with no root; the views are placed in the window through setContentView below.
        View view = LayoutInflater.from(context).inflate(R.layout.transaction_dialog, null);
        TextView titleView = view.findViewById(R.id.update_apk_title);
        TextView contentView = view.findViewById(R.id.update_apk_content);
        TextView secondaryButton = view.findViewById(R.id.update_apk_wait);
        TextView buttonDivider = view.findViewById(R.id.update_apk_line);
        TextView confirmButton = view.findViewById(R.id.update_apk_now);
        ImageView ivClose = view.findViewById(R.id.iv_close);


        // A null or empty title hides the title view entirely.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }


        // Without secondary text, both the button and its divider are hidden, leaving the confirm
        // button alone.
        if (TextUtils.isEmpty(secondaryText)) {
            secondaryButton.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        } else {
            secondaryButton.setText(secondaryText);
            secondaryButton.setTextColor(context.getResources().getColor(secondaryColor));
            secondaryButton.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.VISIBLE);
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Clearing the field makes the next show build a new Dialog through
                    // initDialog.
                    dialog=null;
                    if(listener!=null){
                        listener.onCancel();
                    }
                }
            });
        }


        if (showCloseButton) {
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses without calling the listener. A back press or an outside tap, when
                    // enabled, also skips the listener and does not clear the field.
                    dialog.dismiss();
                    dialog=null;
                }
            });
        } else {
            ivClose.setVisibility(View.GONE);
        }
        // The confirm button is always shown; it gets a null text if setConfirmText was never
        // called.
        confirmButton.setText(confirmText);
        confirmButton.setTextColor(context.getResources().getColor(confirmColor));
        if(!TextUtils.isEmpty(content)){
            // Messages longer than 30 characters are left-aligned and shorter ones centred, for
            // example 12 characters centred and 45 left-aligned. The gravity is still applied when
            // richContent replaces the text.
            contentView.setGravity(content.length()>30?Gravity.LEFT:Gravity.CENTER);
        }
        // When richContent is non-empty it takes precedence over content.
        if(TextUtils.isEmpty(richContent)){
            contentView.setText(content);
        }else{
            contentView.setText(richContent);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接可以点击
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog=null;
                if(listener!=null){
                    listener.onConfirm();
                }
            }
        });

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        dialog.setContentView(view);
        // Requires an Activity context, or the cast throws. The show is skipped while the activity
        // is finishing.
        if(!((Activity) context).isFinishing()){
            dialog.show();
        }

    }



    /**
     * onConfirm fires only from the confirm button and onCancel only from the secondary button,
     * each after the dialog is dismissed.
     */
    public interface DialogListener {
        void onConfirm();
        void onCancel();
    }
}
