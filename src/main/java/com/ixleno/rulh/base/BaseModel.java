/*
 * Marks all subclasses as Serializable; it adds no fields or methods.
 */
package com.ixleno.rulh.base;

import java.io.Serializable;

public class BaseModel implements Serializable{
	//	作为一个实体类需要实现 Serializable接口，实现序列化
}
