// Stand-in for the ironSource mediation SDK (not served here; see README).
package com.ironsource.mediationsdk.model;

public class Placement { }
