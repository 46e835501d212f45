/*
 * Describes one product line of an order: the blank item, the applied design, its colour, pricing,
 * quantity and option lists. Every property is nullable and defaults to null, so any subset can be
 * set.
 */
package com.telredex.app.lsj.data.models

import java.io.Serializable

/**
 * Java serialization of this class succeeds only if the OrderMakeOption and OrderOption objects in
 * its lists are serializable too.
 */
data class OrderProduct(
    val blankProductId: String? = null,
    val blankProductName: String? = null,
    val blankProductThumbnail: String? = null,
    val color: String? = null, // 상품 색상
    val currentPrice: Int? = null, // 상품 가격
    val designColor: String? = null,
    val designId: String? = null,
    val designName: String? = null,
    val designThumbnailUrl: String? = null,
    val discount: Boolean? = null, // 할인 여부 (true, false)
    val discountProductPrice: Int? = null, // 할인 가격
    val makeOptions: List<OrderMakeOption>? = null,
    val notDiscountProductPrice: Int? = null, // 할인전 기본 가격
    val orderOptions: List<OrderOption>? = null, // 주문 추가상품 리스트
    val orderQuantity: Int? = null,
    val payload: String? = null,
    val sourceOrigin: String? = null,
    val transparency: Boolean? = null
) : Serializable
