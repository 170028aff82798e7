// Stand-in for the ironSource ad SDK's reward placement, passed to listeners; it carries nothing.
package com.ironsource.mediationsdk.model

class Placement
