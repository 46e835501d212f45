package com.telredex.app.lsj.cons

/**
 * Filter keys for the purchase history list; the two ALL_ values group several statuses.
 */
object PurchaseHistoryStatus {
    const val ALL_DELIVERY = "ALL_DELIVERY"     // 전체 주문/배송 조회
    const val ALL_EXCHANGE_REFUND = "ALL_EXCHANGE_REFUND"  // 전체교환/환불 조회
    const val PAYMENT_COMPLETE = "PAYMENT_COMPLETE"        // 결제완료
    const val SHIPPING = "SHIPPING"         // 배송중
    const val DELIVERY_COMPLETE = "DELIVERY_COMPLETE"      // 배송완료
    const val PURCHASE_CONFIRMATION = "PURCHASE_CONFIRMATION"  // 구매확정
    const val EXCHANGE = "EXCHANGE"        // 교환신청
    const val REFUND = "REFUND"             // 환불신청
    const val EXCHANGE_COMPLETE = "EXCHANGE_COMPLETE"    // 교환완료
    const val REFUND_COMPLETE = "REFUND_COMPLETE"        // 환불완료
}
