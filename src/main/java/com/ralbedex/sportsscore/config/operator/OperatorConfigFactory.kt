/*
 * Chooses which operator config singleton the app uses. The choice rests on the private constant
 * operator, which is "w88", so getOperatorConfig always returns W88OperatorConfig.instance.
 */
package com.ralbedex.sportsscore.config.operator

class OperatorConfigFactory private constructor() {

    companion object {
        val instance: OperatorConfigFactory by lazy {
            OperatorConfigFactory()
        }
    }

    private val operator = "w88"

    fun getOperatorConfig(): BaseOperatorConfig {
        // Names not listed fall through to DefaultOperatorConfig.instance, the same object that
        // "bti" returns.
        return when (operator) {
            "bti" -> {
                DefaultOperatorConfig.instance
            }
            "w88" -> {
                W88OperatorConfig.instance
            }
            "btiasiawlt" -> {
                WltOperatorConfig.instance
            }
            "btiasiawltnew" -> {
                WltNewOperatorConfig.instance
            }
            else -> {
                DefaultOperatorConfig.instance
            }
        }
    }

}
