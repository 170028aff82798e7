// Stand-in declaration for an SDK's internal type (a descriptor-builder lambda), not served by any registry:
// LambdaDispatcher only constructs it and hands it to serial.SerialDescriptors.
package view.support

class SwitchingCallback(kind: Int, target: Any)
