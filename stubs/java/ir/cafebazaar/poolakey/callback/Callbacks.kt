// Stand-in for the Poolakey billing library: the callbacks that a caller fills in with a builder
// lambda (connect, purchase, consume). Kotlin, because only Kotlin gives those lambdas a receiver.
package ir.cafebazaar.poolakey.callback

import ir.cafebazaar.poolakey.entity.PurchaseInfo

class ConnectionCallback {
	internal var onSucceed: () -> Unit = {}
	internal var onFailed: (Throwable) -> Unit = {}
	internal var onDisconnected: () -> Unit = {}

	fun connectionSucceed(block: () -> Unit) {
		onSucceed = block
	}

	fun connectionFailed(block: (Throwable) -> Unit) {
		onFailed = block
	}

	fun disconnected(block: () -> Unit) {
		onDisconnected = block
	}
}

class PurchaseCallback {
	internal var onFlowBegan: () -> Unit = {}
	internal var onFlowFailed: (Throwable) -> Unit = {}
	internal var onSucceed: (PurchaseInfo) -> Unit = {}
	internal var onCanceled: () -> Unit = {}
	internal var onFailed: (Throwable) -> Unit = {}

	fun purchaseFlowBegan(block: () -> Unit) {
		onFlowBegan = block
	}

	fun failedToBeginFlow(block: (Throwable) -> Unit) {
		onFlowFailed = block
	}

	fun purchaseSucceed(block: (PurchaseInfo) -> Unit) {
		onSucceed = block
	}

	fun purchaseCanceled(block: () -> Unit) {
		onCanceled = block
	}

	fun purchaseFailed(block: (Throwable) -> Unit) {
		onFailed = block
	}
}

class ConsumeCallback {
	internal var onSucceed: () -> Unit = {}
	internal var onFailed: (Throwable) -> Unit = {}

	fun consumeSucceed(block: () -> Unit) {
		onSucceed = block
	}

	fun consumeFailed(block: (Throwable) -> Unit) {
		onFailed = block
	}
}
