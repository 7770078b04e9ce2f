/*
 * Shows one block of text in the textmsg view of the privacy_policy layout. The text comes from
 * text(), which returns the policy constant here and which Howtouse overrides to reuse this screen
 * for its usage text. onCreate sets the layout before looking up the view. onBackPressed finishes
 * the screen and then starts MainActivity. The text is a fixed constant, so nothing is read from
 * storage or the network to show it.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy, the same text as DvdRemote's Privacy dialog.
 */
public class Privacy extends AppCompatActivity {

    /**
     * Built once as a compile-time constant by joining literals. Each "\n" + "\n" pair gives a
     * blank line between paragraphs, numbered items have a tab after the number, and the text ends
     * with two line breaks. It is package-private and static, so other classes in this package can
     * show the same text without creating this activity.
     */
    static final String POLICY = "We Nova Apps (“Nova Apps”, “We”, “Us”, “Our”) take care of the privacy of our users (“You”, “Yours”) very seriously. \n" +
                "\n" +
                "We have described everything briefly in the content below so we request you to go through the whole content in order to understand everything. After reading the whole content which is connected to this account which will include the android applications, you acknowledge that you accept all the practices and policies included in the document.\n" +
                "All trademarks, trade names, and logos of third parties featured on the Applications or the Site belong to their respective owners.\n" +
                "\n" +
                "Therefore, you consent that we will collect and use your information as follows:\n" +
                "\n" +
                "CONSENT AND MODIFICATION:\n" +
                "\n" +
                "By using our products and services you agree to the terms of privacy policy and to the collection and usage of your personal information. If you don’t agree to these terms, please don’t use our products and services. We reserve the right to change or modify our privacy policy any time so please visit our privacy policy to see the most recent version of it.\n" +
                "\n" +
                "WHAT KIND OF INFORMATION WE COLLECT\n" +
                "\n" +
                "We collect the following information from users:\n" +
                "\n" +
                "1)\tMobile Model No: \n" +
                "\n" +
                "We may collect your mobile model number in order to know if your mobile model supports the application we have developed. This is also helpful to solve any issue you face during the usage of our applications.\n" +
                "\n" +
                "2)\tTV Model No: \n" +
                "\n" +
                "We may collect your TV models number to help us find the support of your TV model so that it can be compatible with our android applications.\n" +
                "\n" +
                "3)\tContact Information: \n" +
                "\n" +
                "If you choose to participate in certain features such as contacting us for help through the Service, you may provide us, and we may collect, your contact information, including your email address, (\"Contact Information\").\n" +
                "\n" +
                "4)\tDevice Information: \n" +
                "\n" +
                "If you access the Service from a mobile phone, tablet, or other electronic device, we may collect and store information such as device type, operating system version and type, unique identifiers (such as Android Advertising ID, VIN, MAC address, and IDFA), location information, content consumed (validated by audio content recognition), carrier, and other related information (through methods such as mobile “SDKs”) for that device (the “Device Data”).\n" +
                "\n" +
                "We may collect and share precise location information, through methods such as mobile “SDKs”. This location information may be used by itself, aggregated, or combined with mobile identifiers (such as IDFAs and Android IDs), and shared with third parties, for purposes related to advertising, attribution (e.g., measuring ad performance) analytics and research. You can remove your consent to having your location data collected by changing the settings on your device. You can opt-out from any interest-based advertising through your device settings. When you have opted out using this setting on a device, advertisers will not use in-app information collected from that device to infer your interests or serve ads to that device that are targeted based on your inferred interests.\n" +
                "\n" +
                "5)\tContent Interests: \n" +
                "\n" +
                "When you use the Service, we keep track of what content you engage with (“Content Data”).\n" +
                "\n" +
                "THIRD PART LIBRARIES\n" +
                "\n" +
                "Our applications may use third party libraries and softwares. These third party libraries help us to implement things more smoothly and help us design efficient applications.\n" +
                "\n" +
                "USERS WITH WHOM YOU SHARE YOUR INFORMATION\n" +
                "\n" +
                "We are not responsible if you share your information with other users, because we cannot control this. So be careful while discussing things about our products on blogs and forums.\n" +
                "\n" +
                "SECURITY\n" +
                "\n" +
                "We are totally concerned about keeping your personal information confidential. But be careful because the security measures we apply does not guarantee 100% of unauthorized access to your personal data.\n" +
                "\n" +
                "SENSITIVE INFORMATION\n" +
                "\n" +
                "We ask that you not send us, and you not disclose, any sensitive Personal Information (e.g., information related to racial or ethnic origin, political opinions, religion or other beliefs, health, sexual orientation, criminal background or membership in past organizations, including trade union memberships) on or through an Application, the Services or the Site or otherwise to us.\n" +
                "\n" +
                "CALIFORNIA PRIVACY RIGHTS\n" +
                "\n" +
                "We do not disclose your Personal Information to third parties for the third parties’ direct marketing purposes, unless you first affirmatively agree to that disclosure.\n" +
                "\n" +
                "California Civil Code Section 1798.83 permits user who are California residents to request certain information regarding disclosure of Personal Information to third parties for their direct marketing purposes. If you would like more information with respect to your privacy rights under California law, you may contact us at the contact point below. Please reference your request as “California Privacy Policy Disclosure Information.”\n" +
                "\n" +
                "CONTACTING US / REPORTING VIOLATIONS\n" +
                "\n" +
                "If you have any questions or comments about this Policy or our privacy practices, or to report any violations of the Policy or abuse of an Application, please contact us at support@apps.example" +
                "\n\n";

    /** The text this screen shows. */
    String text() {
        // This is the single hook subclasses change: whatever is returned here is exactly what
        // onCreate puts into textmsg. An override may use this activity as a Context, as Howtouse
        // does, because it is only called from onCreate after super.onCreate.
        return POLICY;
    }

    /**
     * Calls text() rather than reading POLICY directly, which lets a subclass swap the content
     * while keeping the layout and back behaviour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, as for every AppCompatActivity, before the layout is set.
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or textmsg is not found.
        setContentView(R.layout.privacy_policy);
        ((TextView) findViewById(R.id.textmsg)).setText(text());
    }

    /**
     * super.onBackPressed() finishes this screen first. MainActivity is then started with no
     * intent flags, so this call does not clear the back stack. Subclasses such as Howtouse
     * inherit this route.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }
}
