/*
 * Starts the Audience Network SDK only when it is not yet initialized for this context, and logs
 * the result message under the FBAudienceNetwork tag once initialization reports back.
 */
package com.bririlix.khasra

import android.content.Context
import android.util.Log
import com.facebook.ads.AudienceNetworkAds

class FacebookAdsHelper : AudienceNetworkAds.InitListener {

    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        Log.d("FBAudienceNetwork", result.message)
    }

    companion object {
        fun initialize(context: Context) {
            if (!AudienceNetworkAds.isInitialized(context)) {
                AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(FacebookAdsHelper())
                    .initialize()
            }
        }
    }
}
