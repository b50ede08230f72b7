/*
 * Gives each test a new stub service on a free loopback port and points HOST_PROPERTY at it. It
 * also resets the static AppConfig settings, so a change one test makes to them doesn't carry into
 * the next.
 */
package app.sync.callbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import models.AppConfig;
import translationservice.StubTranslationService;

/** Runs each test against the stub translation service on a free port, translating to French. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServiceTestBase {
    private StubTranslationService service;

    @Before
    public void startService() throws IOException {
        service = new StubTranslationService(0);
        System.setProperty(ShopifyRequests.HOST_PROPERTY, service.getHost());
        AppConfig.langShopEnabled = false;
        AppConfig.translationEnabled = true;
        AppConfig.translationUrl = "https://translations.example.com/api/translate";
        AppConfig.targetLanguage = "fr";
    }

    @After
    public void stopService() {
        service.stop();
        // Cleared so the property does not outlive this test's server.
        System.clearProperty(ShopifyRequests.HOST_PROPERTY);
    }

}
