/*
 * Shows an info screen with two buttons that switch a transparent web view between an imprint page
 * and a legal-tips page. Each section loads a remote page when the device is online and a bundled
 * offline page when it is not. onCreateView binds the views and installs a WebViewClient that
 * sends mail and phone links to outside apps, keeps the own host's pages inside the view, and
 * hands any other link to an ACTION_VIEW intent; it then opens the imprint section. showSection
 * uses the views that onCreateView binds, so it must only run after onCreateView.
 */
package de.mellatec.android.info;

import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import de.mellatec.android.BaseFragment;
import de.mellatec.android.R;
import de.mellatec.android.ui.TransparentWebView;
import de.mellatec.android.util.ConnectivityUtils;

public class InfoFragment extends BaseFragment {

    private TransparentWebView contentView;
    private Button imprintButton;
    private Button tipsButton;
    private enum Section { IMPRINT, TIPS }

    /**
     * Builds an ACTION_SEND intent with the message/rfc822 type, so the chooser offers apps that
     * handle that mail type. Recipient and CC go in as one-element arrays, because EXTRA_EMAIL and
     * EXTRA_CC take string arrays. A null cc leaves the CC extra null.
     */
    private Intent createEmailIntent(String email, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[] {cc});
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * Marks the matching button selected and the other unselected, then checks connectivity at
     * call time to pick the page. Both sections share the same offline asset, so switching tabs
     * while offline shows the same page twice.
     */
    public void showSection(Section section){
        switch (section) {
            case IMPRINT:
                imprintButton.setSelected(true);
                tipsButton.setSelected(false);
                if (ConnectivityUtils.isOnline(k())) {
                    contentView.loadUrl("https://company.pricecompare.example/impressum/?viewmode=blank");
                } else {
                    contentView.loadUrl("file:///android_asset/mellatec-docbase/html-de/offline.html");
                }
                break;
            case TIPS:
                imprintButton.setSelected(false);
                tipsButton.setSelected(true);
                if (ConnectivityUtils.isOnline(k())) {
                    contentView.loadUrl("https://company.pricecompare.example/service/mobiler-preisvergleich/rechtliche-tipps.php?viewmode=blank");
                } else {
                    contentView.loadUrl("file:///android_asset/mellatec-docbase/html-de/offline.html");
                }
                break;
        }
    }

    @Override
    public void u0(Bundle savedState){
        super.u0(savedState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.inflateRootView(inflater, container, savedInstanceState, R.layout.info_fragment_layout);

        imprintButton = (Button) rootView.findViewById(R.id.imprint);
        tipsButton = (Button) rootView.findViewById(R.id.tips);
        contentView = (TransparentWebView) rootView.findViewById(R.id.info_content);
        // With LOAD_CACHE_ELSE_NETWORK, a page loaded once is served from the cache, even if
        // stale, before the network is tried, so a page seen earlier can still show later.
        contentView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        contentView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the load, so an empty URL does nothing.
                if (TextUtils.isEmpty(url)) {
                    return true;
                } else if (url.startsWith("mailto:") && k() != null) {
                    String clean_url = url.replace("mail%20to:%20", "");
                    MailTo mt = MailTo.parse(clean_url);
                    Intent i = createEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                    k().startActivity(i);
                    // Reloads the current page after the intent is started, since the mail link
                    // was not loaded into the view.
                    view.reload();
                    return true;
                } else if (url.startsWith("tel:") && k() != null) {
                    // ACTION_DIAL opens the dialer with the number filled in but not called, so no
                    // call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    k().startActivity(intent);
                    return true;
                }

                // pages of the own host stay inside the web view
                if ("company.pricecompare.example".equals(Uri.parse(url).getHost())) {
                    // Returning false lets the web view load the page itself.
                    return false;
                }

                // Any other link, such as an external site, leaves the web view as an ACTION_VIEW
                // intent passed to P1, and returning true cancels the load inside the view.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                P1(intent);
                return true;
            }
        });

        imprintButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            showSection(Section.IMPRINT);
        }});
        tipsButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            showSection(Section.TIPS);
        }});

        // The imprint is the default section each time the view is created.
        showSection(Section.IMPRINT);

        return rootView;
    }

}
