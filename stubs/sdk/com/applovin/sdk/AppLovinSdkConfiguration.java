// Stand-in for the AppLovin MAX SDK (not served here; see README).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration { }
