// Stand-in declaration for an SDK-internal type (readable name) implemented by app/misc/MultiHolder.kt;
// no member of it survives.
package banner

interface BannerEventSource
