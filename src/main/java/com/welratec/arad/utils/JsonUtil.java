/*
 * Maps JsonNode trees to Java objects with one shared mapper that skips unknown fields, so extra
 * server fields do not break parsing. A null node, or a missing one such as node.path("x") gives
 * for an absent field, returns null. The TypeReference form keeps generic types such as
 * List<Item>.
 */
package com.welratec.arad.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JsonNode转对象, 忽略未知字段
 */
public class JsonUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * @return 对象, node不存在时为null
     */
    public static <T> T node2pojo(JsonNode node, Class<T> clazz) throws IOException {
        return node == null || node.isMissingNode() ? null : MAPPER.readerFor(clazz).<T>readValue(node);
    }

    /**
     * @return 对象(如List), node不存在时为null
     */
    public static <T> T node2pojo(JsonNode node, TypeReference<T> type) throws IOException {
        return node == null || node.isMissingNode() ? null : MAPPER.readerFor(type).<T>readValue(node);
    }
}
