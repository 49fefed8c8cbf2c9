package com.welvetia.twentyonedayschallenge.data.model
