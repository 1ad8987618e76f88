/*
 * Checks that setAppPermit sets the client's isPermitApp from whether it holds an access token. It
 * also checks that a client made while permitTwitter is true starts authorized.
 */
package jp.solvolin.anycounter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TwitterClientTest extends AppScripts {
    @Test
    public void setAppPermitMarksTheAppsClientByItsVerification() {
        js("Ti.App.myTwClient.twInit(); Ti.App.fireEvent('setAppPermit')");
        assertEquals("true", js("Ti.App.myTwClient.isPermitApp"));
        // Clearing the access token should turn the flag back to false on the next setAppPermit.
        js("Ti.App.myTwClient.twApi.clear_accesstoken(); Ti.App.fireEvent('setAppPermit')");
        assertEquals("false", js("Ti.App.myTwClient.isPermitApp"));
    }

    @Test
    public void storedPermissionSignsInANewClient() {
        js("Ti.App.Properties.setBool('permitTwitter', true); Ti.App.myTwClient = new twClient()");
        assertEquals("true true", js("Ti.App.myTwClient.twApi.oAuthAdapter.isAuthorized + ' ' + Ti.App.myTwClient.isPermitApp"));
    }
}
