/*
 * Holds string codes for an order product's status, each value identical to its constant name.
 * They cover payment, change and refund requests with their confirm or reject outcomes,
 * preparation, delivery, cancellation and purchase confirmation.
 */
package com.telredex.app.lsj.cons

object OrderProductStatus {
    const val INIT = "INIT"
    const val PAYMENT = "PAYMENT"
    const val PAYMENT_CANCEL = "PAYMENT_CANCEL"
    const val CHANGE_CONFIRM = "CHANGE_CONFIRM"
    const val CHANGE_REJECT = "CHANGE_REJECT"
    const val REFUND_CONFIRM = "REFUND_CONFIRM"
    const val REFUND_REJECT = "REFUND_REJECT"
    const val CHANGE_REQUEST = "CHANGE_REQUEST"
    const val REFUND_REQUEST = "REFUND_REQUEST"
    const val PRODUCT_PREPARING = "PRODUCT_PREPARING"                    // 제작중(상품준비중)
    const val DELIVERING = "DELIVERING"
    const val DELIVERY_COMPLETE = "DELIVERY_COMPLETE"
    const val PRODUCT_CANCEL = "PRODUCT_CANCEL"
    const val PURCHASE_CONFIRM = "PURCHASE_CONFIRM"
    const val CHANGE_DELIVERING = "CHANGE_DELIVERING"    // 새상품
    const val CHANGE_DELIVERING_COMPLETE = "CHANGE_DELIVERING_COMPLETE"  // 새상품 도착
}
