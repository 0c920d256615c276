/*
 * Asks the picture selector to crop the picked image.
 */
package com.jallabex.lib_base.view

import com.luck.picture.lib.engine.CropFileEngine

class ImageFileCropEngine : CropFileEngine
