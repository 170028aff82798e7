// Stand-in for the ironSource ad SDK's error, passed to listeners; it carries nothing.
package com.ironsource.mediationsdk.logger

class IronSourceError
