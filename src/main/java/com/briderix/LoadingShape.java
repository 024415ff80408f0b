/*
 * Shapes SquareShapeLoadingView draws, morphing circle to rect to triangle and back to circle.
 */
package com.briderix;

/**
 * 加载视图的形状
 */
public  enum LoadingShape
{
  SHAPE_TRIANGLE,  SHAPE_RECT, SHAPE_CIRCLE;
  
}
