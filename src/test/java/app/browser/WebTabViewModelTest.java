package app.browser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.common.SettingsStore;
import app.network.OkHttpProxyClient;
import app.parser.ResponseParser;
import app.prefs.PreferenceHelper;
import app.store.AdHostDao;
import app.webtab.WebTabRepository;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabViewModel;

import java.util.Arrays;
import java.util.List;

import model.AdHost;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The browser's ad blocking: a host is blocked when it is in the AdHost table, less "www." / "m.". */
@RunWith(RobolectricTestRunner.class)
public class WebTabViewModelTest {

    @Test
    public void blockedHostsMatchWithoutTheWwwOrMobilePrefixOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Writes are ignored; only getAll supplies hosts.
        AdHostDao dao = new AdHostDao() {
            @Override public void insert(AdHost host) { }
            @Override public void insertAll(List<AdHost> hosts) { }
            @Override public List<AdHost> getAll() {
                return Arrays.asList(new AdHost("ads.example.com.vn"), new AdHost("cdn.tm.net"));
            }
        };
        OkHttpProxyClient client = new OkHttpProxyClient(new OkHttpClient(),
                new SettingsStore(new PreferenceHelper(context), new ResponseParser()));
        WebTabRepository repository = new WebTabRepository(client, new PreferenceHelper(context), dao);
        // Waits at most about two seconds (100 rounds of 20 ms) for the blocked set to fill. If it
        // stays empty, the asserts below fail.
        for (int i = 0; i < 100 && repository.getBlockedHosts().isEmpty(); i++) {
            Thread.sleep(20);
        }
        WebTabViewModel model = new WebTabViewModel(new ResponseParser(), repository);

        assertTrue(model.isBlockedUrl("https://www.ads.example.com.vn/banner.js"));
        // m.cdn.tm.net loses its m. and leaves cdn.tm.net, the second listed host.
        assertTrue(model.isBlockedUrl("https://m.cdn.tm.net/a.png"));
        // example.com is not listed in any form, so it passes.
        assertFalse(model.isBlockedUrl("https://example.com/"));
    }
}
