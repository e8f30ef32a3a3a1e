/*
 * Contract for saving, querying, counting, updating and deleting entity objects by class, by id or
 * by a where-clause string.
 */
package com.welratec.arad.core;

import java.util.List;

/**
 * @incomming 数据库操作接口
 * 
 */
public interface IDB {
	
	public void save(Object entity);
	
	public <T> List<T> findAll(Class<T> clazz);
	
	public <T> List<T> findAll(Class<T> clazz, String orderBy);
	
	public <T> T findById(Class<T> clazz, Object id);
	
	public <T> int countByWhere(Class<T> clazz, String where);
	
	public <T> List<T> findAllByWhere(Class<T> claszz, String where);
	
	public void delete(Object entity);
	
	/**
	 * Unlike findById, which accepts any Object, this method takes the id as a String.
	 */
	public <T> void deleteById(Class<T> clazz, String id);
	
	public <T> void deleteByWhere(Class<?> clazz, String where);
	
	public void update(Object entity);
	
	public void update(Object entity, String where);
}
