/*
 * Builds an AlipayResult from a string map by copying its resultStatus, result and memo entries.
 */
package payment.alipay

data class AlipayResult(
        var resultStatus: String? = null,
        var result: String? = null,
        var memo: String? = null
) {
    companion object {

        /**
         * A null map or a missing key leaves the matching field null.
         */
        fun parse(map: Map<String, String>?): AlipayResult {
            val alipayResult = AlipayResult()

            alipayResult.resultStatus = map?.get("resultStatus")
            alipayResult.result = map?.get("result")
            alipayResult.memo = map?.get("memo")
            return alipayResult

        }
    }


}
