// Stand-in for the ironSource ad SDK's ad description, passed to listeners; it carries nothing.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
