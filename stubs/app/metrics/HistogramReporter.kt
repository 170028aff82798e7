// Stand-in declaration for an SDK's internal type, not served by any registry: MultiCallback only casts to it.
package app.metrics

abstract class HistogramReporter
