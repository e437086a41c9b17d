/*
 * Builds and launches email intents. sendEmail opens a mail app with a fixed recipient, the app
 * name as the subject and a template body, and shows a hint dialog when no app can take the intent
 * or anything fails. sendEmailWithAttachment sends any number of attachments through an app
 * chooser and reports problems with toasts. generateDeviceInfo returns a text block meant to be
 * appended to a body.
 */
package tortenia.com.geek.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.aneka.gopluscampro.R;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;

import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.ui.dialog.MessageDialog;

import java.util.ArrayList;

public class EmailUtil {

    public static void sendEmail(AppActivity activity) {
        try {
            String appName = AppUtils.getAppName();
            String emailBody = StringUtils.getString(R.string.feedback_email_template);
            // SENDTO with a mailto: data URI limits the handlers to email apps. The recipient
            // comes from EXTRA_EMAIL, not from the URI.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, appName);
            intent.putExtra(Intent.EXTRA_TEXT, emailBody);
            // Checking for a handler first avoids starting an intent that no activity can take;
            // the dialog is shown instead.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                showHintDialog(activity);
            }

        } catch (Exception e) {
            // Any exception while building or launching the intent also ends in the hint dialog.
            showHintDialog(activity);
        }
    }

    private static void showHintDialog(AppActivity activity) {
        new MessageDialog.Builder(activity).setTitle(StringUtils.getString(R.string.home_fragment_network_remind))
                .setMessage(StringUtils.getString(R.string.bell_customer))
                .setCancel(null).show();
    }

    /**
     * 发送带附件的邮件
     *
     * @param context      上下文
     * @param recipients   收件人数组
     * @param subject      邮件主题
     * @param text         邮件正文
     * @param attachments  附件URI列表
     */
    public static void sendEmailWithAttachment(Context context, String[] recipients, String subject, String text, ArrayList<Uri> attachments) {
        // 验证收件人是否为空
        if (recipients == null || recipients.length == 0) {
            // Without recipients, no intent is built or launched.
            Toast.makeText(context, "未设置售后邮箱地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // SEND_MULTIPLE is needed so EXTRA_STREAM can carry a list of URIs.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // 使用标准邮件类型
        intent.setType("message/rfc822");
        // 设置收件人
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        // 设置邮件主题
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // 设置正文
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // 添加附件
        if (attachments != null && !attachments.isEmpty()) {
            // The stream extra is added only for a non-empty list; otherwise the mail goes out
            // without attachments.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
        }
        // 授予临时读取权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 启动邮件选择器
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // The handler check uses the plain intent; the chooser then lets the user pick among
            // the matching apps each time.
            context.startActivity(Intent.createChooser(intent, "选择邮件应用"));
        } else {
            Toast.makeText(context, "未找到邮件应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 生成设备信息文本
     */
    public static String generateDeviceInfo(Context context) {
        StringBuilder info = new StringBuilder();
        // The leading blank lines separate this block from body text it is appended to.
        info.append("\n\n--- 设备信息 ---");
        info.append("\n设备型号: ").append(Build.MODEL);
        info.append("\nAndroid版本: ").append(Build.VERSION.RELEASE);
        // The version name comes from the installed package, as reported by AppUtils.
        info.append("\n应用版本: ").append(AppUtils.getAppVersionName());
        info.append("\n----------------\n");
        return info.toString();
    }
}
