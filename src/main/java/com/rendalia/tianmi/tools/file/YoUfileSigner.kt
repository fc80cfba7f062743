package com.rendalia.tianmi.tools.file

import cn.ucloud.ufile.auth.sign.Signer
import cn.ucloud.ufile.auth.sign.UfileSigner

/** Signs the app's file-store requests with the store's own signing scheme. */
class YoUfileSigner : Signer by UfileSigner()
