/*
 * Fragment that shows the privacy consent screen and reports an init event when its view is set
 * up. Both the close icon and the agree button store agreement and then post a ServerDelayEvent
 * with value 10, so closing counts as agreeing. The body text gets a clickable tail that opens the
 * policy document in an external viewer. initView uses the binding that createView assigns, so
 * createView must run first.
 */
package app.startup;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sysaza.cndy.app.R;

import common.base.BaseFragment;
import app.common.lib.base.event.ServerDelayEvent;
import app.common.lib.base.click.ClickHandler;
import app.databinding.FragmentStartBinding;
import app.event.EventBean;
import app.event.EventReporter;
import app.flags.PrivacyAgreement;

import org.greenrobot.eventbus.EventBus;

public class PrivacyStartFragment extends BaseFragment {
    public FragmentStartBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_start_peach;
    }

    @Override
    public void initView() {
        EventReporter.sendEvent(EventBean.INIT_PRIVACY);
        // Only the close icon goes through ClickHandler; the agree button uses a plain listener.
        binding.ivClose.setOnClickListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreement is stored before the event is posted, so the flag is already set when
                // the event goes out.
                PrivacyAgreement.setAgreed();
                EventBus.getDefault().post(new ServerDelayEvent(10));
            }
        }));

        binding.btnPrivacyAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyAgreement.setAgreed();
                EventBus.getDefault().post(new ServerDelayEvent(10));
            }
        });

        String string = getString(R.string.privacy_content_1);
        int length = string.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // The last 17 characters link to the privacy policy
        spannableStringBuilder.setSpan(new PrivacyLinkSpan(), length - 17, length, 17);
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan.
        binding.tvPrivacyContent1.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored box that would otherwise flash over the link
        // when it is tapped.
        binding.tvPrivacyContent1.setHighlightColor(getResources().getColor(R.color.color_transparent));
        binding.tvPrivacyContent1.setText(spannableStringBuilder);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * This is an inner class and not a static one, so onClick can call the enclosing fragment's
     * startActivity.
     */
    public class PrivacyLinkSpan extends ClickableSpan {
        private PrivacyLinkSpan() {
        }

        @Override
        public void onClick(@NonNull View view) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOC_ID/edit?usp=sharing"));
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Replaces the default link styling with this fixed color and an underline.
            textPaint.setColor(Color.parseColor("#FF654C"));
            textPaint.setUnderlineText(true);
        }
    }
}
