package com.ralbedex.sportsscore.util

import android.content.Context
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle1
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle13
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle4
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle7
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

class EventViewStyleUtils {

    // Picks a cricket market style view from the market's live flag and market type id;
    // unknown or missing ids give null.
    fun getCricketStyleView(market: Market, context: Context): StyleView? {
        // A new view is built on every call and none is reused, so each result is tied to the
        // context passed in.
        var styleView: StyleView? = null
        // Only a value of exactly true counts as live. False, and null if the flag is nullable,
        // fall through to the non-live table.
        if (market.isLive == true) {
            // Ids are matched as exact strings, so the prefix matters. "1_39", "2_39" and "3_39"
            // each get a different view, and a bare "39" matches nothing.
            when (market.marketType.id) {
                "1868", "1869",
                -> {
                    // The cast is needed because styleView is declared as StyleView?. The setter
                    // picks the variant within the class, so the same class can render
                    // differently, as setStyle51 and setStyle52 do for MarketStyle5.
                    styleView = MarketStyle7(context)
                    (styleView as MarketStyle7).setStyle71()
                }

                "1983", "2988", "3_39",
                "3_2987", "3_2988", "3_2996", "3_2997", "3_2998", "3_2999", "3_3000", "3_3001", "3_3002", "3_3003", "3_3004", "3_3005", "3_3006", "3_3007",
                "3_3008", "3_3009", "3_3010", "3_3011", "3_3012", "3_3015", "3_3016", "3_3017", "3_3018", "3_3019", "3_3020", "3_3021", "3_3022", "3_3023",
                "3_3024", "3_3025", "3_3026", "3_3027", "3_3028", "3_3029", "3_3030", "3_3031", "3_3032", "3_3033", "3_3034", "3_3035", "3_3036", "3_3037",
                "3_3038", "3_3039", "3_3040", "3_3041", "3_3042", "3_3043", "3_3044", "3_3045", "3_3046", "3_3047", "3_3048", "3_3049", "3_3050", "3_3051",
                "3_3052", "3_3053", "3_3054", "3_3055", "3_3056",
                "3424", "3425", "3426", "3427", "3430", "3431", "3432", "3433", "3434", "3435", "3436", "3437", "3438", "3439", "3440", "3441", "3442", "3452",
                "3443", "3444", "3445", "3446", "3447", "3448", "3449", "3450", "3451", "3453", "3454", "3455", "3456", "3457", "3458", "3459", "3460", "3461",
                "3462", "3463", "3464", "3465", "3466", "3467", "3468", "3469", "3470", "3471", "3472", "3473", "3474", "3475", "3476", "3477", "3478", "3479",
                "3418", "3419", "3420", "3421", "3422", "3423",
                "3_3377", "3_3378", "3_3379", "3_3380", "3_3381", "3_3382",
                "3_3383", "3_3384", "3_3385", "3_3386", "3_3387", "3_3388", "3_3389", "3_3390", "3_3391", "3_3392", "3_3393", "3_3394", "3_3395", "3_3396", "3_3397", "3_3398", "3_3399", "3_3400",
                "3_3401", "3_3402", "3_3403", "3_3404", "3_3405", "3_3406", "3_3407", "3_3408", "3_3409", "3_3410", "3_3411", "3_3412", "3_3413", "3_3414", "3_3415", "3_3416", "3_3417", "3_3355",
                "3_3356", "3_3357", "3_3358", "3_3359", "3_3360", "3_3361", "3_3362", "3_3363", "3_3364", "3_3365", "3_3366", "3_3367", "3_3368", "3_3369", "3_3370", "3_3371", "3_3372", "3_3373",
                "3_3541", "3_3542", "3_3543", "3_3544", "3_3545", "3_3546", "3_3547", "3_3548", "3_3549", "3_3550", "3_3551", "3_3552", "3_3553", "3_3554", "3_3555", "3_3556", "3_3557", "3_3558",
                "3_3599", "3_3600", "3_3601", "3_3602", "3_3603", "3_3604", "3_3605", "3_3606", "3_3607", "3_3608", "3_3609", "3_3610", "3_3611", "3_3612", "3_3613", "3_3614", "3_3615", "3_3616", "3_3617", "3_3618",

                "3_4346", "3_4347", "3_4348", "3_4349", "3_4350", "3_4351", "3_4352", "3_4353", "3_4354", "3_4355", "3_4356", "3_4357", "3_4358", "3_4359", "3_4360", "3_4361",
                "3_4362", "3_4363", "3_4364", "3_4365", "3_4366", "3_4367", "3_4368", "3_4369", "3_4370", "3_4371", "3_4372", "3_4373", "3_4374", "3_4375", "3_4376", "3_4377",
                "3_4378", "3_4379", "3_4380", "3_4381", "3_4382", "3_4383", "3_4384", "3_4385", "3_4386", "3_4387",
                -> {
                    // These plain and "3_" ids all share MarketStyle5 variant 51, the same variant
                    // the non-live "3_" ids get.
                    styleView = MarketStyle5(context)
                    (styleView as MarketStyle5).setStyle51()
                }

                "1_1769",
                -> {
                    styleView = MarketStyle1(context)
                    (styleView as MarketStyle1).setStyle11()
                }

                "1_588", "1_587" -> {
                    // "1_587" gets MarketStyle4 variant 42 whether live or not. "1_588" is mapped
                    // only when live.
                    styleView = MarketStyle4(context)
                    (styleView as MarketStyle4).setStyle42()
                }

                "1_39" -> {
                    // "1_39" when live and "1_0" when not both use MarketStyle13 with its single
                    // setter.
                    styleView = MarketStyle13(context)
                    (styleView as MarketStyle13).setStyle()
                }

                "2_39",
                -> {
                    // Same class as the "3_39" group but variant 52, which matches the non-live
                    // "2_" ids.
                    styleView = MarketStyle5(context)
                    (styleView as MarketStyle5).setStyle52()
                }

                "3480", "3481", "3482", "3483", "3484", "3485", "3486", "3487", "3488", "3489", "3490", "3491", "3492", "3493", "3494", "3496", "3497", "3498", "3499", "3500", "3501", "3502", "3503", "3504", "3505", "3506", "3507",
                "3508", "3509", "3510", "3511", "3512", "3513", "3514", "3515", "3516", "3517", "3518", "3519", "3520", "3521", "3522", "3523", "3524", "3525", "3526", "3527", "3528", "3529", "3530", "3531", "3532", "3533", "3534", "3535", "3536", "3537", "3538", "3539", "3540",
                "3141", "3142", "3143", "3144", "3145", "3146", "3147", "3148", "3149", "3150", "3151", "3152", "3153", "3154", "3155", "3156", "3157", "3158", "3159", "3160", "3161", "3162", "3163", "3164", "3165", "3166", "3167", "3168",
                "3169", "3170", "3171", "3172", "3173", "3174", "3175", "3176", "3177", "3178", "3179", "3180", "3181", "3182", "3183", "3184", "3185", "3186", "3187", "3188", "3189", "3190", "3191", "3192", "3193", "3194", "3195", "3196",
                "3197", "3198", "3199", "3200", "3201", "3202", "3203", "3204", "3205", "3206", "3207", "3208", "3209", "3210", "3211", "3212", "3213", "3214", "3215", "3216", "3217", "3218", "3219", "3220", "3221", "3222", "3223", "3224",
                "3225", "3226", "3227", "3228", "3229", "3230", "3231", "3232", "3233", "3234", "3235", "3236", "3237", "3238", "3239", "3240", "3241", "3242",
                "4145",
                -> {
                    // Variant 41 is also what the non-live MarketStyle4 group uses.
                    styleView = MarketStyle4(context)
                    (styleView as MarketStyle4).setStyle41()
                }

                else -> null
            }
        } else {
            // Non-live ids form a separate table. An id listed only in the live table gives null
            // here.
            when (market.marketType.id) {
                "5793", "584",
                "186", "5795", "585", "5811", "5812",
                -> {
                    styleView = MarketStyle4(context)
                    (styleView as MarketStyle4).setStyle41()
                }

                "1_0" -> {
                    styleView = MarketStyle13(context)
                    (styleView as MarketStyle13).setStyle()
                }

                "2_0", "2_1615", "2_1628" -> {
                    styleView = MarketStyle5(context)
                    (styleView as MarketStyle5).setStyle52()
                }

                "1618", "1622", "1623", "1624", "1625", "4111", "583",
                "5815", "5816", "5817", "5818",
                -> {
                    styleView = MarketStyle7(context)
                    (styleView as MarketStyle7).setStyle71()
                }

                "3_0", "3_592", "3_1630", "3_1611", "3_1613", "3_1614",
                "3_1959", "3_1961", "3_1962", "3_1963", "3_1964", "3_1965", "3_1966",
                "3_3137", "3_3138", "3_3139", "3_3140",
                -> {
                    styleView = MarketStyle5(context)
                    (styleView as MarketStyle5).setStyle51()
                }

                "1_1616", "1_1617", "1_1629", "5814",
                -> {
                    styleView = MarketStyle1(context)
                    (styleView as MarketStyle1).setStyle11()
                }

                "1_587" -> {
                    styleView = MarketStyle4(context)
                    (styleView as MarketStyle4).setStyle42()
                }

                "5792" -> {
                    // "5792" is the only id that uses MarketStyle1 variant 12. Every other
                    // MarketStyle1 id uses variant 11.
                    styleView = MarketStyle1(context)
                    (styleView as MarketStyle1).setStyle12()
                }

                else -> null
            }
        }

        // Null means no branch matched. The else arms yield null without assigning it, so
        // styleView keeps its initial null and the caller has to handle a missing view.
        return styleView
    }
}
