/*
 * Groups three required per-category objects, none nullable or defaulted.
 */
package com.jallabex.module_live.model

data class BlindBoxInfoBean (val one_cate_blind_box:OneCateBlindBox, val three_cate_blind_box:ThreeCateBlindBox, val two_cate_blind_box:TwoCateBlindBox)
