package cn.com.cynovo.shanxifarming.entity;

/**
 * 产品
 */
public class Product {
}
