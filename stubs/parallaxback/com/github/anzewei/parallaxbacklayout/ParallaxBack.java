// Stand-in for ParallaxBackLayout (com.github.anzewei.parallaxbacklayout): the @ParallaxBack
// annotation that marks activities closable by a swipe from the edge. Only the marker is kept.
package com.github.anzewei.parallaxbacklayout;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ParallaxBack {
}
