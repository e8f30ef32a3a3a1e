package com.welratec.arad;

/**
 * {@link Arad#db} 的类型, 暂无数据库操作
 */
public class DB {
}
