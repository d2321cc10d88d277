package app.net.request

class QueryRequest: BaseRequest() {
    /**
     * 添加键值对请求参数
     *
     * @param name 参数名
     * @param value 参数值
     */
    fun addQueryParameter(name: String, value: String?) {
        // Null values are skipped, leaving any existing parameter in place.
        value?:return
        // setQueryParameter replaces earlier values for the same name.
        urlBuilder.setQueryParameter(name, value)
    }
}
