/*
 * Carries a server status code beside the message. HttpConfig throws it with code "-1" when the
 * response is not JSON.
 */
package com.welratec.arad.error;

/**
 * 请求结果异常: 服务器返回的状态码不在成功列表中, 或返回内容不是JSON
 */
public class AradException extends Exception {

    private final String code;

    public AradException(String code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * @return 服务器返回的状态码
     */
    public String getCode() {
        return code;
    }
}
