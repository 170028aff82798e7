// Stand-in declaration for an SDK's internal type, not served by any registry. No member of it is known from its
// one implementer, MultiCallback.
package app.tasks

interface TaskCallback
