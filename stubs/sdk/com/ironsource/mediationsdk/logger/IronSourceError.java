// Stand-in for the ironSource mediation SDK (not served here; see README).
package com.ironsource.mediationsdk.logger;

public class IronSourceError { }
