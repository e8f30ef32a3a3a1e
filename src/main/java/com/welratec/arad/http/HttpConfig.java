/*
 * Turns response text into a JsonNode using one shared ObjectMapper. When built with a status key,
 * it also checks that status against the codes a subclass added in handleInErrorCode. The
 * no-argument form never calls that hook, so it only parses.
 */
package com.welratec.arad.http;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.welratec.arad.error.AradException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 返回结果的解析配置. 无参构造只解析JSON; 指定状态字段时, 状态不在{@link #handleInErrorCode(List)}
 * 所加的列表中则抛出{@link AradException}(状态, "msg")
 */
public class HttpConfig {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private String statusKey;

    private final List<String> codes = new ArrayList<String>();

    public HttpConfig() {
    }

    public HttpConfig(String statusKey) {
        this.statusKey = statusKey;
        // The override runs during construction, before any subclass field initializers, so it can
        // use only constants and its argument.
        handleInErrorCode(codes);
    }

    /**
     * 子类覆盖, 加入表示成功的状态码
     */
    public void handleInErrorCode(List<String> errorCodes) {
    }

    public JsonNode handleResult(String result) throws AradException {
        JsonNode node;
        try {
            node = MAPPER.readTree(result);
        } catch (IOException e) {
            throw new AradException("-1", "数据解析错误");
        }
        if (statusKey != null) {
            // The status is compared as text, so a numeric 200 matches the entry "200". For
            // example, {"status":"500","msg":"busy"} with only "200" added throws
            // AradException("500", "busy").
            String status = node.path(statusKey).asText();
            if (!codes.contains(status)) {
                throw new AradException(status, node.path("msg").asText());
            }
        }
        return node;
    }
}
