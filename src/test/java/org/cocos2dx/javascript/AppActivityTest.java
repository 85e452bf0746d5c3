package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rennonix.sdk.base.YiUSDKHelper;
import com.rennonix.sdk.impl.YiUSDKImpl_IronSource;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AppActivityTest extends AppTestBase {

    @Test
    public void startLoadsTheNamedSdkAndBothAuxSdksAndAnswersInit() throws Exception {
        assertTrue(helperField("m_BdSDK").get(null) instanceof YiUSDKImpl_IronSource);
        List<String> auxSdks = new ArrayList<>();
        for (Object auxSdk : (List<?>) helperField("m_AuxSdks").get(null)) {
            auxSdks.add(auxSdk.getClass().getSimpleName());
        }
        assertEquals(List.of("YiUAuxSDKUmeng", "YiUAuxSDKAppsFlyer"), auxSdks);

        assertTrue(YiUSDKHelper.SDK_Init(7));
        assertEquals(callback(7, "1"), evaluated().get(evaluated().size() - 1));
    }
}
