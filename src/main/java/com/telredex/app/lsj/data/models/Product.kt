package com.telredex.app.lsj.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class from JSON without calling the Kotlin constructor, so the default values
 * here are not applied. A missing key leaves a reference field null even where its type is
 * non-null, such as trackingUrl or invoiceNumber. A missing flag leaves a Boolean false. Read any
 * field that may be absent as possibly null. The purchaseCancel and purchaseConfirm comments
 * describe exchange and refund availability in opposite ways, so the two flags are not
 * interchangeable.
 */
data class Product(
    /**
     * 번들 ID
     */
    @SerializedName("bundleId") val bundleId: String,

    @SerializedName("tid")
    val tid: String,

    /**
     * 백단 등록상품명
     */
    @SerializedName("blankProductName") val blankProductName: String? = null,

    /**
     * 구매 날짜
     */
    @SerializedName("createAt")
    val createAt: String? = null,

    /**
     * 디자인 이름
     */
    @SerializedName("designName") val designName: String? = null,
    /**
     * 주문 상세 디자인 썸네일 이미지 URL
     */
    @SerializedName("designThumbnailUrl") val designThumbnailUrl: String? = null,

    /**
     * 교환 여부
     * true: 교환
     * false: 비교환
     */
    @SerializedName("exchange") val exchange: Boolean,

    /**
     * 상품 ID
     */
    @SerializedName("orderProductId") val orderProductId: String,

    /**
     * 구매 상태
     * 구매완료
     * 배송중
     */
    @SerializedName("orderProductStatus") val orderProductStatus: String? = null,

    /**
     * 합계 가격
     */
    @SerializedName("totalPrice") val totalPrice: Int? = null,

    /**
     * 구매 취소 가능 여부
     * true: 취소 가능 / 교환/ 환불 불가
     * false: 취소 불가능
     */
    @SerializedName("purchaseCancel") val purchaseCancel: Boolean,

    /**
     * 구매 확정 여부
     * true: 구매 확정 가능 / 교환/ 환불 가능
     * false: 구매 확정 불가능
     */
    @SerializedName("purchaseConfirm") val purchaseConfirm: Boolean,

    /**
     * 구매 수량
     */
    @SerializedName("quantity") val quantity: Int? = null,

    /**
     * 환불 여부
     * true: 환불
     * false: 비환불
     */
    @SerializedName("refund") val refund: Boolean,

    /**
     * 구매 상태 설명
     */
    @SerializedName("orderProductStatusDescription") val orderProductStatusDescription: String,
    /**
     * 택배조회 URL
     */
    @SerializedName("trackingUrl") val trackingUrl: String,
    /**
     * 운송장 번호
     */
    @SerializedName("invoiceNumber") val invoiceNumber: String,
    /**
     * 주문한 블랭크 옵션 리스트
     */
    @SerializedName("orderOptions") val orderOptions: List<OrderOption>? = null,
    /**
     * 주문한 블랭크 제작 옵션 리스트
     */
    @SerializedName("makeOptions") val makeOptions: List<MakeOption>? = null
)
