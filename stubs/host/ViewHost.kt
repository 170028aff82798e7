// Stand-in declaration for an SDK's internal type, not served by any registry: ScrollTargets only takes it and
// casts it to root.RootView.
package host

interface ViewHost
