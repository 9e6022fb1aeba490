/*
 * A list of CashOutInfoItem entries that can also carry an error, which stays null unless set.
 */
package com.ralbedex.sportsscore.model

import java.util.ArrayList

class CashOutInfo : ArrayList<CashOutInfoItem>(){
    var errorInfo: ApiResponseError? = null
}
