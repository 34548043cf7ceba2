// Stand-in for the AppLovin MAX SDK (not served here; see README).
package com.applovin.mediation;

public interface MaxReward { }
