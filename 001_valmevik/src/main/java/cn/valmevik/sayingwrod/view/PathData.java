package cn.valmevik.sayingwrod.view;

/**
 * One path of a gesture drawing.
 */
public class PathData {
}
