// Stand-in for WheelView 1.0.x (com.zyyoona7:wheelview, not served): the text an item shows.
package com.zyyoona7.wheel;

public interface IWheelEntity {
    String getWheelText();
}
